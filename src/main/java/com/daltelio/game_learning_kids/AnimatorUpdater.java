package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;

import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;

/**
 * Moves a tray of the balance game to the animated y: kinds 0 (up) and 1 (down) move tray two,
 * kinds 2 (up) and 3 (down) move tray one.
 */
public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BalanceBalloonActivity activity;
    public final int kind;

    public AnimatorUpdater(BalanceBalloonActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float y = ((Integer) animation.getAnimatedValue()).floatValue();
        switch (kind) {
            case 0:
            case 1:
                activity.bucketTwo.setY(y);
                return;
            default:
                activity.bucketOne.setY(y);
        }
    }
}
