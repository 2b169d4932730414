/*
 * Runs one timed step of the two-player duck game on a DualDuckActivity. The constructor stores
 * the activity and a step number, and run() picks an action from that number: re-arming the first
 * ball, playing a quack, or calling clearHintViews. The task keeps no state beyond these two final
 * fields.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;

public final class DuckTimerTask implements Runnable {
    public final DualDuckActivity activity;
    public final int step;

    @Override
    public final void run() {
        int i = step;
        DualDuckActivity dd = activity;
        // Steps 1, 3 and 5 quack. Steps 2 and 4, and any other value including negatives or
        // numbers above 5, clear the ducks that were hit.
        switch (i) {
            case 0:
                // Step 0 re-arms ball1View only while both scores are below 25. For example, a
                // score1 of 25 returns without changing the image, playing the sound or making the
                // ball clickable.
                if (dd.score1 < 25 && dd.score2 < 25) {
                    dd.ball1View.setImageResource(R.drawable.aim_ball);
                    dd.soundPlayer.playSound(R.raw.colortouch9);
                    dd.ball1View.setClickable(true);
                    return;
                }
                return;
                
            case 1: {
                dd.soundPlayer.playSound(R.raw.duck_quack);
                return;
            }
            case 2: {
                dd.clearHintViews();
                return;
            }
            case 3: {
                dd.soundPlayer.playSound(R.raw.duck_quack);
                return;
            }
            case 4: {
                dd.clearHintViews();
                return;
            }
            case 5: {
                dd.soundPlayer.playSound(R.raw.duck_quack);
                return;
            }
        }
        dd.clearHintViews();
    }

    public DuckTimerTask(DualDuckActivity dualDuckActivity, int i) {
        this.step = i;
        this.activity = dualDuckActivity;
    }
}
