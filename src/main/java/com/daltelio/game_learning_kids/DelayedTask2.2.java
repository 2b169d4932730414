package com.daltelio.game_learning_kids;

import android.view.View;

public final class DelayedTask2 implements Runnable {

    public final HideAndSeekSceneFragment2 controller;
    public final int index;

    public DelayedTask2(HideAndSeekSceneFragment2 controller, int resId) {
        this.index = resId;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Index 0 hides the animal and resets progress. Any other index re-enables clicks and
        // plays the prompt only while not paused.
        switch (index) {
        case 0:
        controller.animalImage.setVisibility(View.GONE);

        controller.progressTracker.reset();
        break;

        default:
            if (!controller.paused) {
                controller.soundPlayer.playSound(R.raw.touch_a_hiding_place_to_look_for);
            }

            // Enable user interactions again
            controller.enableClicks();
        }
    }
}
