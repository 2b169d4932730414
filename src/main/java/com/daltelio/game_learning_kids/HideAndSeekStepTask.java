/*
 * Runs one step of a hide-and-seek scene fragment, with the step chosen by mode. Mode 0 hides the
 * second tree's animal image and starts the reward controller. Any other value plays the search
 * prompt, unless soundSuppressed is set, and then enables every click.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class HideAndSeekStepTask implements Runnable {
    public final int mode;
    public final HideAndSeekSceneFragment game;

    public HideAndSeekStepTask(HideAndSeekSceneFragment hideAndSeekGame, int mode) {
        this.mode = mode;
        game = hideAndSeekGame;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        HideAndSeekSceneFragment hideAndSeekGame = game;
        switch (mode) {
            case 0:
                hideAndSeekGame.tree2AnimalImage.setVisibility(View.GONE);
                PhaseCallback roundStateController = hideAndSeekGame.rewardController;
                roundStateController.onStart();
                break;
            default:
                if (!game.soundSuppressed) {
                    hideAndSeekGame.soundPlayer.play(R.raw.touch_a_hiding_place_to_look_for);
                }
                // Clicks are enabled whether or not the prompt sound played.
                game.enableAllClicks();
                break;
        }
    }
}
