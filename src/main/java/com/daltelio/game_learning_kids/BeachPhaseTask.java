package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Timed step of the beach scene (BeachAndRoomSceneFragment mode 0): 0 hides the animal, which
 * has gone to hide, and starts the round; any other value prompts the child (unless muted) and
 * makes the hiding places clickable.
 */
public final class BeachPhaseTask implements Runnable {
    public final BeachAndRoomSceneFragment fragment;
    public final int phase;

    public BeachPhaseTask(BeachAndRoomSceneFragment fragment, int phase) {
        this.fragment = fragment;
        this.phase = phase;
    }

    @Override
    public final void run() {
        BeachAndRoomSceneFragment fragment = this.fragment;
        switch (phase) {
            case 0:
                fragment.animalView.setVisibility(View.GONE);
                fragment.callback.onStart();
                return;
            default:
                if (!fragment.muted) {
                    fragment.sound.play(R.raw.touch_a_hiding_place_to_look_for);
                }
                fragment.enableClicks();
        }
    }
}
