package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.NumQuizActivity;

public final class NumQuizAnimationListener implements Animation.AnimationListener {

    public final int kind;

    public final NumQuizActivity activity;

    public NumQuizAnimationListener(NumQuizActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kind 0 makes the train image clickable again once the animation ends. Other kinds
        // restart trainAnim at its end, so it loops for as long as this listener stays
        // attached.
        switch (kind) {
            case 0:
                activity.trainImage.setClickable(true);
                break;

            default:
                activity.trainImage.startAnimation(activity.trainAnim);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
