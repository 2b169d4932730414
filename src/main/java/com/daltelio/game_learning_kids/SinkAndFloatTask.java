/*
 * Runnable for SinkAndFloatActivity: action 0 replays a sound unless paused, and any other action
 * triggers back navigation.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;

public final class SinkAndFloatTask implements Runnable {
    public final int action;
    public final SinkAndFloatActivity activity;

    @Override
    public final void run() {
        SinkAndFloatActivity sinkAndFloatActivity = this.activity;
        switch (this.action) {
            case 0:
                // Stops the current sound even when paused, so a paused game ends up silent
                // instead of replaying.
                sinkAndFloatActivity.soundManager.stop();
                if (!sinkAndFloatActivity.paused) {
                    sinkAndFloatActivity.soundManager.playSound(R.raw.colortouch10);
                    return;
                }
                return;
            // Every non-zero action behaves like a back press on the activity.
            default:
                sinkAndFloatActivity.onBackPressed();
                return;
        }
    }

    public SinkAndFloatTask(SinkAndFloatActivity sinkAndFloatActivity, int i) {
        this.action = i;
        this.activity = sinkAndFloatActivity;
    }
}
