package com.daltelio.game_learning_kids;

import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;

/**
 * Ends a round of the vehicle piece puzzle. Kind 0 (all four pieces joined) drives the finished
 * vehicle out; its listener then brings in the next vehicle. Kind 1 (the pieces have slid to
 * their places) clears the joined pieces so the round's count starts again.
 */
public final class ResetResultRunnable implements Runnable {
    public final VehiclesPiecePuzzleActivity activity;
    public final int kind;

    public ResetResultRunnable(VehiclesPiecePuzzleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.handTapView.setVisibility(android.view.View.INVISIBLE);
            TranslateAnimation animation = new TranslateAnimation(0.0f, activity.getResources().getDisplayMetrics().widthPixels, 0.0f, 0.0f);
            animation.setDuration(2000L);
            animation.setFillAfter(true);
            animation.setAnimationListener(new VehiclesPiecePuzzleAnimationListener(activity, 1));
            activity.ambulanceView.startAnimation(animation);
            return;
        }
        activity.moveCount = 0;
        activity.slot1View.setImageResource(0);
        activity.slot2View.setImageResource(0);
        activity.slot3View.setImageResource(0);
        activity.slot4View.setImageResource(0);
    }
}
