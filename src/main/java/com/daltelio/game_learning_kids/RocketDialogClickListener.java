package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.view.View;

import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;

/**
 * The buttons of the rocket game's game-over dialog: mode 0 (close) leaves the game, mode 1
 * (replay) starts a new round.
 */
public final class RocketDialogClickListener implements View.OnClickListener {
    public final ShapeRocketActivity activity;
    public final Dialog dialog;
    public final int mode;

    public RocketDialogClickListener(ShapeRocketActivity activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        activity.soundPlayer.play(R.raw.click);
        dialog.dismiss();
        if (mode == 0) {
            activity.finish();
            return;
        }
        activity.resetRocks();
        ShapeRocketActivity.setupRound(activity);
    }
}
