package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;

/**
 * Next (action 0) and previous (any other action) buttons of the puzzle-complete dialog: they move
 * IntentHolder.currentIndex and show the matching picture in the preview.
 */
public final class JigsawPreviewClickListener implements View.OnClickListener {
    public final JigsawPuzzleActivity activity;
    public final ImageView previewImage;
    public final int action;

    public JigsawPreviewClickListener(JigsawPuzzleActivity activity, ImageView previewImage, int action) {
        this.activity = activity;
        this.previewImage = previewImage;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        activity.soundManager.playSound(R.raw.click);
        int[] images = IntentHolder.imageIds;
        if (action == 0) {
            // Forward shows the level after the current one.
            IntentHolder.currentIndex = JigsawPuzzleActivity.nextLevel();
            Glide.with(activity).load(images[JigsawPuzzleActivity.nextLevel()]).into(previewImage);
            return;
        }
        // Back steps one image, wrapping from the first to index 30, and shows the image before
        // the new index (also wrapping to 30).
        int index = IntentHolder.currentIndex;
        index = index > 0 ? index - 1 : 30;
        IntentHolder.currentIndex = index;
        Glide.with(activity).load(images[index > 0 ? index - 1 : 30]).into(previewImage);
    }
}
