/*
 * Carries out two end-of-round actions for the easy math-mole activity it wraps. onExit stops
 * play, hides the moles, cancels any countdown, releases the sound player and closes the screen
 * with a slide-out animation. invoke hides the balloons, shows the equation layout, then restarts
 * the screen by finishing the activity and launching its own intent.
 */
package com.daltelio.game_learning_kids;

import android.os.CountDownTimer;
import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;

public final class MathMoleEndAction implements GameExitListener, Action2 {
    public final MathMoleEasyActivity activity;

    @Override // com.daltelio.game_learning_kids.GameExitListener
    public final void onExit() {
        MathMoleEasyActivity activity = this.activity;
        MathMoleEasyActivity mathMoleEasyActivity = activity;
        mathMoleEasyActivity.isActive = true;
        mathMoleEasyActivity.gameRunning = false;
        MathMoleEasyActivity mathMoleEasyActivity2 = activity;
        mathMoleEasyActivity2.hideAllMoles();
        CountDownTimer timer = mathMoleEasyActivity2.countdownTimer;
        // The countdown field can be null, so cancel is called only when a timer exists.
        if (timer != null) {
            timer.cancel();
        }
        mathMoleEasyActivity2.soundPlayer.release();
        activity.finish();
        // 0 means the screen coming back into view gets no enter animation; only the slide-out
        // plays.
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public MathMoleEndAction(MathMoleEasyActivity activity) {
        this.activity = activity;
    }

    @Override // com.daltelio.game_learning_kids.Action2
    public final void invoke() {
        MathMoleEasyActivity activity = this.activity;
        activity.balloonContainer.setVisibility(View.GONE);
        activity.moleEquationLayout.setVisibility(View.VISIBLE);
        activity.finish();
        // Relaunching with the finished activity's own intent opens a fresh copy of the same game
        // screen.
        activity.startActivity(activity.getIntent());
    }
}
