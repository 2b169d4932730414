package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;

/**
 * The colour-matching screen's two endings: when its balloons are gone a new round is set up
 * (invoke); after the exit interstitial the screen closes (onExit).
 */
public final class FinishCallback implements Action2, ExitListener {
    public final ObjectColorMatchingActivity activity;

    public FinishCallback(ObjectColorMatchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        activity.balloonContainer.setVisibility(View.GONE);
        activity.hitCount = 0;
        activity.hollow1Status = 0;
        activity.hollow2Status = 0;
        activity.hollow3Status = 0;
        activity.hamerFrame1.setEnabled(true);
        activity.hamerFrame2.setEnabled(true);
        activity.hamerFrame3.setEnabled(true);
        activity.setupRound();
    }

    @Override
    public final void onExit() {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
