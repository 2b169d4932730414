package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.beecounting.BeeCountingGameActivity;

/**
 * The counting screen's two endings: when its balloons are gone another counting game is picked
 * (invoke); after the exit interstitial the screen closes (onExit).
 */
public final class NavigationListener implements Action2, ExitListener {
    public final BeeCountingGameActivity activity;

    public NavigationListener(BeeCountingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        activity.balloonContainer.setVisibility(View.GONE);
        activity.showRandomFragment();
    }

    @Override
    public final void onExit() {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
