/*
 * Deferred UI step for the park scene fragment, with a mode fixed at construction. Mode 0 hides
 * the animal image and starts the progress tracker. Any other mode plays the hiding-place prompt
 * unless the fragment is paused, then re-enables clicks.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * 提示性的任务
 * Task<ParkRoomAndSnowSceneFragment>
 */
final public class HintRunnable implements Runnable {
    private final ParkRoomAndSnowSceneFragment activity;
    private final int mode;

    public HintRunnable(ParkRoomAndSnowSceneFragment activity2, int mode) {
        this.mode = mode;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.animalImage.setVisibility(View.GONE);
                this.activity.progressTracker.onStart();
                return;
            default:
                // Only the sound depends on the pause flag; clicks are re-enabled either way.
                if (!this.activity.paused) {
                    this.activity.soundPlayer.play(R.raw.touch_a_hiding_place_to_look_for);
                }
                this.activity.enableClicks();
                return;
        }
    }
}
