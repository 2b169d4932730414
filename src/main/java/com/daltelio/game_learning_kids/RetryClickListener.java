package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;

/**
 * The two buttons of the mole game's result dialog. Mode 0 (close) dismisses it and leaves the
 * game as a back press does; mode 1 (try again) dismisses it and starts a new round.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final WakaMoleSingleActivity activity;
    public final int mode;

    public RetryClickListener(WakaMoleSingleActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (activity.resultDialog != null) {
            activity.resultDialog.dismiss();
        }
        if (mode == 0) {
            activity.onBackPressed();
        } else {
            new ActivityActionRunnable(activity, 1).run();
        }
    }
}
