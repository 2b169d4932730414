package com.daltelio.game_learning_kids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;

/**
 * Listens to the rat celebration that ends a round of the rat game (kind 1 the home rat, 4 the
 * roadside rat); when it ends, the stars reset and the elevator brings the next round.
 */
public final class RatLottieListener extends AnimatorListenerAdapter {
    public final RatvsRatActivity activity;
    public final int kind;

    public RatLottieListener(RatvsRatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1 || kind == 4) {
            activity.resetStars();
            activity.slideElevatorIn();
        }
    }
}
