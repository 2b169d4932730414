package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;

/**
 * The connect-the-dots screen's two endings: when its balloons are gone nine new pictures are
 * picked and the grid pops in again (invoke); after the exit interstitial the screen closes
 * (onExit).
 */
public final class DotsExitListener implements Action2, ExitListener {
    public final ConnectDotsActivity activity;

    public DotsExitListener(ConnectDotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        ConnectDotsActivity dots = this.activity;
        dots.balloonContainer.setVisibility(View.GONE);
        dots.rightParent.setVisibility(View.INVISIBLE);
        dots.remainingCount = 9;
        dots.pickRandomImages();
        ConnectDotsActivity.initIndexList();
        dots.setImagesGrey();
        dots.loadFigureJson();
        dots.animateImagesIn();
    }

    @Override
    public final void onExit() {
        if (activity.currentCard != null) {
            activity.currentCard.stopHintAnimation();
        }
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
