/*
 * Runnable that does one of two deferred UI jobs, chosen by which constructor built it. The Sudoku
 * constructor sets mode 0, places the tile at index on screen with drag handling and a sound, and
 * starts a looping hint-hand animation once the last tile is added. The SceneAdapter constructor
 * sets mode 1, which reaches the default branch and only sets the sticker image for index on the
 * holder. The context and view fields are typed as Object and cast back in run according to mode.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;

public final class TileSetupRunnable implements Runnable {
    public final int mode;
    public final Object context;
    public final int index;
    public final Object view;

    public TileSetupRunnable(SceneAdapter sceneAdapter, StickerViewHolder holder, int index) {
        this.mode = 1;
        this.context = sceneAdapter;
        this.view = holder;
        this.index = index;
    }

    public TileSetupRunnable(int index, ImageView imageView, KidSudokuActivity activity) {
        this.mode = 0; // KidSudokuActivity
        this.context = activity;
        this.index = index;
        this.view = imageView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int index = this.index;
        Object view = this.view;
        Object context = this.context;

        // Mode 1 has no case label of its own and is handled by the default branch.
        switch (mode) {
            case 0:
                KidSudokuActivity activity = (KidSudokuActivity) context;
                ImageView i_view = (ImageView) view;
                // KidSudokuActivity logic
                int animDuration = 800;
                float animFromX = 0.0f;
                float animFromY = 0.0f;
                float animToX = 350.0f;
                float animToY = 350.0f;
                int animRepeat = -1; // INFINITE

                Log.d("testermora", "add image num: " + index);
                // The tile's position field is used as the drawable resource, and its count is
                // stored as the view's tag.
                i_view.setImageResource(((SudokuTile) activity.imageSlots.get(index)).position);
                i_view.setTag(Integer.valueOf(((SudokuTile) activity.imageSlots.get(index)).count));
                ((SudokuTile) activity.imageSlots.get(index)).imageView
                        .setOnDragListener(new GameDragListener(activity, 27));
                i_view.setOnTouchListener(new DragTouchListener2(activity));
                // addView throws IllegalStateException if the image view already has a parent, so
                // each runnable must place a fresh view.
                activity.container.addView(i_view);
                activity.soundPlayer.play(R.raw.wordpop);
                // Only the last tile starts the hint; with 9 slots this runs when index is 8.
                if (index == activity.imageSlots.size() - 1) {
                    Log.d("testermora", "show hand: " + index);
                    // Moves from the start point to 350 left and 350 down, over 800 ms per pass,
                    // repeating forever because -1 is Animation.INFINITE.
                    TranslateAnimation translateAnimation = new TranslateAnimation(animFromX, -animToX,
                            animFromY, animToY);
                    translateAnimation.setDuration(animDuration);
                    translateAnimation.setRepeatCount(animRepeat);
                    ImageView imageView = activity.findViewById(R.id.hint_hand);
                    imageView.startAnimation(translateAnimation);
                    translateAnimation.setAnimationListener(new VisibilityAnimationListener(1, imageView));
                }
                break;
            default:
                SceneAdapter adapter = (SceneAdapter) context;
                StickerViewHolder holder = (StickerViewHolder) view;
                // SceneAdapter logic
                holder.stickerView.setImageResource(adapter.stickerIds[index]);
                break;
        }
    }
}
