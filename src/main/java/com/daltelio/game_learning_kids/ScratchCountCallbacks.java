/*
 * Callbacks for the scratch-and-count activity: invoke resets and starts a round, onExit closes
 * the screen.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.Scratch_n_CountActivity;

public final class ScratchCountCallbacks implements Action2, GameExitListener {
    public final Scratch_n_CountActivity activity;

    public ScratchCountCallbacks(Scratch_n_CountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        Scratch_n_CountActivity activity = this.activity;
        // Hides the balloons and zeroes the correct count before startNewRound, so the new round
        // counts from zero.
        activity.balloonContainer.setVisibility(View.GONE);
        activity.correctCount = 0;
        activity.startNewRound();
    }

    @Override
    public final void onExit() {
        int transitionId = R.anim.slide_out_left;
        Scratch_n_CountActivity activity = this.activity;
        activity.finish();
        // Called after finish: 0 gives no enter animation, slide_out_left is the exit animation.
        activity.overridePendingTransition(0, transitionId);
    }
}
