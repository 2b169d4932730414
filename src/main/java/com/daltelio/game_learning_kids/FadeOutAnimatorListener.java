/*
 * When an animation ends, fades and hides one digit view of SubMarActivity, then asks the activity
 * to show the fish one position lower. Nothing happens once index is below limit.
 */
package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;

public final class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    public final SubMarActivity activity;
    public final int index;
    public final int limit;

    public FadeOutAnimatorListener(SubMarActivity activity, int index, int limit) {
        this.activity = activity;
        this.index = index;
        this.limit = limit;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        int index = this.index;
        int limit = this.limit;
        // Example: index 3 and limit 1 hide digit 3 and call showFishWithDelay(2, 1); index 0 with
        // limit 1 does nothing.
        if (index >= limit) {
            SubMarActivity subMarActivity = this.activity;
            // The view is also set INVISIBLE right away, so it keeps its layout space while no
            // longer drawn.
            subMarActivity.fade_out((View) subMarActivity.digitViews.get(index));
            ((TextView) subMarActivity.digitViews.get(index)).setVisibility(View.INVISIBLE);
            subMarActivity.showFishWithDelay(index - 1, limit);
        }
    }
}
