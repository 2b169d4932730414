package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;

/**
 * Hides digit views one at a time, counting down from index and stopping once index falls below
 * limit.
 */
public final class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    public final SubMarActivity activity;
    public final int index;
    public final int limit;

    public FadeOutAnimatorListener(SubMarActivity subMarActivity, int i, int i2) {
        this.activity = subMarActivity;
        this.index = i;
        this.limit = i2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        int i = this.index;
        int i2 = this.limit;
        // Nothing happens once index is below limit, which ends the chain.
        if (i >= i2) {
            SubMarActivity subMarActivity = this.activity;
            subMarActivity.fade_out((View) subMarActivity.digitViews.get(i));
            ((TextView) subMarActivity.digitViews.get(i)).setVisibility(4);
            // The next step uses index - 1 with the same limit.
            subMarActivity.showFishWithDelay(i - 1, i2);
        }
    }
}
