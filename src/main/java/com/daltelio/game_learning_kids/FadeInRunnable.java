/*
 * Restores a view to visible and fully opaque, then calls resetOptionTouch on the owning
 * MathQSetAddActivity; being a Runnable, it can be posted to run later.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetAddActivity;

public final class FadeInRunnable implements Runnable {
    public final MathQSetAddActivity activity;
    public final View view;
    public final int mode;

    public FadeInRunnable(MathQSetAddActivity activity, View view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Every mode value, 0 or any other, runs the same three steps.
        switch (this.mode) {
            case 0:
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1f);
                activity.resetOptionTouch();
                break;
            default:
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1f);
                activity.resetOptionTouch();
                break;
        }
    }
}
