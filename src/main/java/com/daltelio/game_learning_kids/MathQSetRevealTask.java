/*
 * Runnable that makes a view fully visible and opaque, then asks its activity to reset the answer
 * options.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetSubActivity;

public final class MathQSetRevealTask implements Runnable {
    public final int variant;
    public final MathQSetSubActivity activity;
    public final View view;

    public MathQSetRevealTask(MathQSetSubActivity activity, View view, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        // Both variants reveal the view and notify the activity.
        switch (this.variant) {
            // The variant value changes nothing: case 0 and every other value run the same three
            // steps.
            case 0:
                view.setVisibility(View.VISIBLE);
                // Alpha is restored to 1 as well as visibility, so a view faded to zero shows
                // again.
                view.setAlpha(1.0f);
                activity.resetOptions();
                return;
            default:
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1.0f);
                activity.resetOptions();
                return;
        }
    }
}
