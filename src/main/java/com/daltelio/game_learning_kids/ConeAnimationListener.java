/*
 * Reacts to the end of a cone animation in the ice-cream math activity by hiding the animated view
 * and starting the activity's chewing animation, while start and repeat events are ignored.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;

public final class ConeAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final int caseIndex;
    public final MathIceCreamMatchActivity activity;

    public ConeAnimationListener(MathIceCreamMatchActivity activity, View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Every caseIndex value, including any beyond 0 and 1, takes the same path. The view turns
        // INVISIBLE, so it keeps its layout space, before the chewing animation starts.
        switch(caseIndex) {
            case 0:
                // Hide the cone immediately
                view.setVisibility(View.INVISIBLE);
                // Start chewing animation
                activity.playChewingAnimation();
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                activity.playChewingAnimation();
                break;
            default:
                // Hide the cone immediately
                view.setVisibility(View.INVISIBLE);
                // Start chewing animation
                activity.playChewingAnimation();
                break;
        }
    }
}
