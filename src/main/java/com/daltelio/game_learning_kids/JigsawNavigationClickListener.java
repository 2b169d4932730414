/*
 * One click listener serving both navigation buttons of the jigsaw screen, with the action code
 * choosing the direction. Each click plays the click sound, updates the shared
 * IntentHolder.currentIndex and loads a preview image from IntentHolder.imageIds into the preview
 * view with Glide.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;

public final class JigsawNavigationClickListener implements View.OnClickListener {
    /**
     * An action of 0 moves forward, and any other value moves backward.
     */
    public final int action;
    public final JigsawPuzzleActivity activity;
    public final ImageView previewImage;

    public JigsawNavigationClickListener(JigsawPuzzleActivity jigsawPuzzleActivity, ImageView imageView, int i) {
        this.action = i;
        this.activity = jigsawPuzzleActivity;
        this.previewImage = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int[] iArr = IntentHolder.imageIds;
                JigsawPuzzleActivity jigsawPuzzleActivity = this.activity;
                jigsawPuzzleActivity.soundManager.playSound(R.raw.click);
                // The forward branch calls nextLevel twice, once to store the index and once to
                // choose the image to load.
                IntentHolder.currentIndex = JigsawPuzzleActivity.nextLevel();
                com.bumptech.glide.Glide.with(jigsawPuzzleActivity).load(iArr[JigsawPuzzleActivity.nextLevel()]).into(this.previewImage);
                return;
            default:
                JigsawPuzzleActivity jigsawPuzzleActivity2 = this.activity;
                jigsawPuzzleActivity2.soundManager.playSound(R.raw.click);
                // Step back one image, wrapping from the first to index 30.
                int index = IntentHolder.currentIndex;
                if (index > 0) {
                    index--;
                } else {
                    index = 30;
                }
                IntentHolder.currentIndex = index;
                com.bumptech.glide.RequestManager imageLoader = com.bumptech.glide.Glide.with(jigsawPuzzleActivity2);
                int[] iArr3 = IntentHolder.imageIds;
                int i = IntentHolder.currentIndex;
                // The preview is taken one step behind the new index: from 5 the index becomes 4
                // and imageIds[3] is loaded, while from 0 the index becomes 30 and imageIds[29] is
                // loaded.
                imageLoader.load(iArr3[i > 0 ? i - 1 : 30]).into(this.previewImage);
                return;
        }
    }
}
