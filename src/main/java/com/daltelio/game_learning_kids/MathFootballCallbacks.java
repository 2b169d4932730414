/*
 * Holds two callbacks for MathFootballActivity. onExit releases its sound player, finishes the
 * activity and slides it out to the left. invoke hides the balloon container and builds a 3000 ms
 * animator from 0 to 2 with a case-4 listener attached.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;

public final class MathFootballCallbacks implements ExitListener, Action2 {

    public final MathFootballActivity activity;

    public MathFootballCallbacks(MathFootballActivity a) {
        this.activity = a;
    }

    @Override
    public void onExit() {
        MathFootballActivity a = activity;
        // The player is released before finish, so nothing should use soundPlayer after exit.
        a.soundPlayer.release();
        a.finish();
        a.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public void invoke() {
        MathFootballActivity a = activity;
        a.balloonContainer.setVisibility(View.GONE);
        // The values {0, 2} and the 3000L duration are passed straight to the factory.
        Animator anim = AnimatorFactory.createIntAnimator(new int[]{0, 2}, 3000L);
        anim.addListener(new CaseAnimatorListener(a, 4));
    }
}
