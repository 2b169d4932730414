/*
 * Lets SingleDuckActivity post one of its two delayed steps as a Runnable, chosen by kind; the
 * task holds only the activity and the kind, both fixed when it is built.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;

/**
 * Runnable for SingleDuckActivity: kind 0 clears hint views, and any other kind restarts the
 * second wave animation.
 */
public final class SingleDuckTask implements Runnable {
    public final SingleDuckActivity activity;
    public final int kind;

    @Override
    public final void run() {
        int kind = this.kind;
        SingleDuckActivity duckActivity = activity;
        switch (kind) {
            case 0:
                duckActivity.clearHintViews();
                return;
            default:
                // Every kind other than 0 lands here, for example 1, and restarts the wave
                // animation on the activity's own view.
                duckActivity.wave2View.startAnimation(duckActivity.wave2Animation);
                return;
        }
    }

    public SingleDuckTask(SingleDuckActivity duckActivity, int kind) {
        this.kind = kind;
        this.activity = duckActivity;
    }
}
