package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;

/**
 * Listens to the hill-and-flag drop that ends a race (DelayedTask2 steps 0 and 2). Kind 1 follows
 * the red side's drop and kind 5 the black side's; when the drop ends, the winner is shown.
 * DelayedTask2 also takes it as the target of those steps, reading activity.
 */
public final class AntRaceDropListener implements Animation.AnimationListener {
    public final AntRacingGameActivity activity;
    public final int kind;

    public AntRaceDropListener(AntRacingGameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (kind == 1 || kind == 5) {
            AntRacingGameActivity.showWinner(activity);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
