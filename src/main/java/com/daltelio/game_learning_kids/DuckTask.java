/*
 * Runs one of four deferred actions on a DualDuckActivity, chosen by the type given at
 * construction, so one Runnable class can be posted for several delayed steps of the two-player
 * duck game.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;

public final class DuckTask implements Runnable {
    public final int type;
    public final DualDuckActivity activity;

    @Override
    public final void run() {
        int i = this.type;
        DualDuckActivity duckActivity = this.activity;
        switch (i) {
            case 0:
                duckActivity.wave2View.startAnimation(duckActivity.wave2Animation);
                return;
            case 1:
                // Case 1 re-arms the second player's ball only while both scores are below 25;
                // once either score reaches 25 it does nothing.
                if (duckActivity.score1 < 25 && duckActivity.score2 < 25) {
                    duckActivity.ball2View.setImageResource(R.drawable.aim_ball);
                    duckActivity.soundPlayer.play(R.raw.colortouch9);
                    duckActivity.ball2View.setClickable(true);
                    return;
                }
                return;
            case 2:
                duckActivity.soundPlayer.play(R.raw.duck_quack);
                return;
            // Any type other than 0, 1 or 2 ends here.
            default:
                duckActivity.clearHintViews();
                return;
        }
    }

    public DuckTask(DualDuckActivity duckActivity, int i) {
        this.type = i;
        this.activity = duckActivity;
    }
}
