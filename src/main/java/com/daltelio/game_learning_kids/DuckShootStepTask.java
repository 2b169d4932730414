/*
 * Runnable that performs one step of the single duck screen on the activity it was built with,
 * choosing the step by the number given at construction.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;

public final class DuckShootStepTask implements Runnable {
    public final int step;
    public final SingleDuckActivity activity;

    public DuckShootStepTask(SingleDuckActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int step = this.step;
        SingleDuckActivity activity = this.activity;
        // Step 0 arms the shot: it shows the aim ball, plays a sound and lets the ball be tapped.
        // Step 2 clears the hint views. Step 1 and any other number play the quack.
        switch (step) {
            case 2:
                activity.clearHintViews();
                return;
            case 1:
            default:
                activity.soundPlayer.play(R.raw.duck_quack2);
                return;
            case 0:
                activity.ballView.setImageResource(R.drawable.aim_ball);
                activity.soundPlayer.play(R.raw.colortouch9);
                activity.ballView.setClickable(true);
                return;
        }
    }
}
