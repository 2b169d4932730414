/*
 * A Runnable whose action code, fixed at construction, picks one change to a HideandSeekActivity
 * when it runs: 0 unlocks input, 1 shows closeEye12 and closeEye22, and any other value shows
 * closeEye13 and closeEye23.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

public final class HideAndSeekDelayedUpdate implements Runnable {
    public final int action;
    public final HideandSeekActivity activity;

    public HideAndSeekDelayedUpdate(HideandSeekActivity hideandSeekActivity, int i) {
        this.action = i;
        this.activity = hideandSeekActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        if (action == 0) {
            this.activity.inputLocked = false;
        } else if (action != 1) {
            this.activity.closeEye13.setVisibility(View.VISIBLE);
            this.activity.closeEye23.setVisibility(View.VISIBLE);
        } else {
            this.activity.closeEye12.setVisibility(View.VISIBLE);
            this.activity.closeEye22.setVisibility(View.VISIBLE);
        }
    }
}
