/*
 * Reacts to the end of an animation on the color practice screen, choosing its action by the step
 * fixed at construction.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.colors.ColPracticeActivity;

public final class ColPracticeAnimListener implements Animation.AnimationListener {
    public final ColPracticeActivity activity;
    public final int step;

    public ColPracticeAnimListener(ColPracticeActivity colPracticeActivity, int i) {
        this.step = i;
        this.activity = colPracticeActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.step;
        ColPracticeActivity colPracticeActivity = this.activity;
        // Step 0 makes the train image accept clicks again. Any other step starts trainAnimation
        // on the train image, chaining it after the animation that just ended.
        if (i == 0) {
            colPracticeActivity.trainImage.setClickable(true);
        } else {
            colPracticeActivity.trainImage.startAnimation(colPracticeActivity.trainAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
