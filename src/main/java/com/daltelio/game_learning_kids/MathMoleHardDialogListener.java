/*
 * Handles the two outcomes of a dialog over MathMoleHardActivity. invoke restarts the screen by
 * finishing it and launching it again with its own intent. onExit halts the game, drops pending
 * handler work, hides the moles, cancels the countdown, releases sound and closes the screen with
 * a slide-out.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;

/**
 * Restarts or leaves the given MathMoleHardActivity.
 */
public final class MathMoleHardDialogListener implements Action2, ExitListener {

    public final MathMoleHardActivity activity;

    public MathMoleHardDialogListener(MathMoleHardActivity activity) {
        this.activity = activity;
    }

    // Restarts the activity
    @Override
    public final void invoke() {
        activity.balloonContainer.setVisibility(View.GONE);
        activity.moleEquationLayout.setVisibility(View.VISIBLE);
        activity.finish();
        // The relaunch reuses getIntent, so the new screen gets the same extras as the one that
        // was finished.
        activity.startActivity(activity.getIntent());
    }

    // Stops the game and closes the activity
    @Override
    public final void onExit() {
        MathMoleHardActivity act = this.activity;
        act.isActive = true;
        act.gameRunning = false;
        // Either handler may be null; removeCallbacksAndMessages(null) drops every pending
        // callback and message on it.
        if (act.mainHandler != null) {
            act.mainHandler.removeCallbacksAndMessages(null);
        }
        if (act.hitHandler != null) {
            act.hitHandler.removeCallbacksAndMessages(null);
        }
        act.hideAllMoles();
        if (act.countdown != null) {
            act.countdown.cancel();
            // The countdown is nulled after cancel, so later null checks see no running timer.
            act.countdown = null;
        }
        act.soundManager.release();
        act.finish();
        // An enter animation of 0 means the screen being returned to appears without animation.
        act.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
