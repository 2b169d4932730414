/*
 * Step run for one of the DuckGo game's three shape slots: it sets that slot's background image
 * from the matching selected shape's third value, makes it visible and plays the word-pop sound.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.shapes.DuckGoActivity;

import java.util.ArrayList;

public final class WordPopRunnable implements Runnable {
    public final int index;
    public final DuckGoActivity activity;
    public final ArrayList images;

    /**
     * index picks which slot to reveal; images and selectedShapes are read at the same position.
     */
    public WordPopRunnable(DuckGoActivity activity, ArrayList images, int index) {
        this.index = index;
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void run() {
        int index = this.index;
        ArrayList images = this.images;
        DuckGoActivity activity = this.activity;
        // Indexes 0 and 1 reveal their own slot; any other index reveals slot 2 and also shows the
        // draggable shape view, so both lists need at least three entries for that case.
        switch (index) {
            case 0 -> {
                int t = DuckGoActivity.ZERO;
                activity.getClass();
                ((ShapePair) images.get(0)).background.setImageResource(((Triplet) activity.selectedShapes.get(0)).third);
                ((ShapePair) images.get(0)).background.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
            }
            case 1 -> {
                int t2 = DuckGoActivity.ZERO;
                activity.getClass();
                ((ShapePair) images.get(1)).background.setImageResource(((Triplet) activity.selectedShapes.get(1)).third);
                ((ShapePair) images.get(1)).background.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
            }
            default -> {
                int t2 = DuckGoActivity.ZERO;
                activity.getClass();
                ((ShapePair) images.get(2)).background.setImageResource(((Triplet) activity.selectedShapes.get(2)).third);
                ((ShapePair) images.get(2)).background.setVisibility(View.VISIBLE);
                activity.soundPlayer.play(R.raw.wordpop);
                activity.dragShapeView.setVisibility(View.VISIBLE);
            }
        }
    }
}
