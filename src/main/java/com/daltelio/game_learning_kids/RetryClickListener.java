package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.view.View;

import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;

/**
 * The two buttons of the end-of-game result dialog. Mode 0 (close) dismisses it and leaves the
 * game as a back press does; mode 1 (try again) dismisses it and plays again: the duck game
 * counts down a new round, the mole game starts afresh.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final View tryButton;
    public final int mode;

    public RetryClickListener(SingleDuckActivity activity, View tryButton, int mode) {
        this.activity = activity;
        this.tryButton = tryButton;
        this.mode = mode;
    }

    public RetryClickListener(WakaMoleSingleActivity activity, int mode) {
        this.activity = activity;
        this.tryButton = null;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        SoundPlayer.getInstance(activity).play(R.raw.click);
        if (activity instanceof SingleDuckActivity) {
            SingleDuckActivity duck = (SingleDuckActivity) activity;
            if (duck.dialog != null) {
                duck.dialog.dismiss();
            }
            if (mode == 0) {
                duck.onBackPressed();
            } else {
                duck.animateClick(tryButton);
                duck.startCountdown();
            }
            return;
        }
        WakaMoleSingleActivity mole = (WakaMoleSingleActivity) activity;
        if (mole.resultDialog != null) {
            mole.resultDialog.dismiss();
        }
        if (mode == 0) {
            mole.onBackPressed();
        } else {
            Intent intent = mole.getIntent();
            mole.finish();
            mole.startActivity(intent);
        }
    }
}
