/*
 * Runnable for MathMoleHardActivity that either hides the main equation layout or brings it back
 * with a short animation, a spoken prompt and a fresh equation. The choice depends on the action
 * given at construction.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;

public final class MathMoleRetryTask implements Runnable {
    public final int action;
    public final MathMoleHardActivity activity;

    @Override
    public final void run() {
        MathMoleHardActivity mathMoleHardActivity = this.activity;
        switch (this.action) {
            case 0:
                // INVISIBLE keeps the layout's space while it is hidden.
                mathMoleHardActivity.mainEquationLayout.setVisibility(View.INVISIBLE);
                // Stops any running animation so that it no longer plays on the hidden layout.
                mathMoleHardActivity.mainEquationLayout.clearAnimation();
                return;
            // Any action other than 0 shows the layout again before animating it, since an
            // animation on an invisible view is not seen.
            default:
                mathMoleHardActivity.mainEquationLayout.setVisibility(View.VISIBLE);
                Animation loadAnimation = AnimationUtils.loadAnimation(mathMoleHardActivity, R.anim.scale_down);
                // Overrides the duration set in the scale_down resource with 100 ms.
                loadAnimation.setDuration(100);
                mathMoleHardActivity.mainEquationLayout.startAnimation(loadAnimation);
                mathMoleHardActivity.soundManager.playSound(R.raw.lets_try_another_one);
                // The equation views are refilled after the animation and sound start.
                mathMoleHardActivity.fillEquationViews();
                return;
        }
    }

    public MathMoleRetryTask(MathMoleHardActivity mathMoleHardActivity, int i) {
        this.action = i;
        this.activity = mathMoleHardActivity;
    }
}
