/*
 * Serves two cupcake-game callbacks on one object: onExit closes the screen with a slide-out
 * animation, and onBalloonHidden hides the balloon container and starts a fresh round.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;

public final class CupCakeEndCallback implements ExitListener, ActivityCloser {
    public final CupCakeGameActivity gameActivity;

    public CupCakeEndCallback(CupCakeGameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onExit() {
        CupCakeGameActivity activity = gameActivity;
        activity.finish();
        // Called right after finish, so the close uses slide_out_left with no enter animation.
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onBalloonHidden() {
        CupCakeGameActivity activity = gameActivity;
        activity.balloonContainer.setVisibility(View.INVISIBLE);
        activity.resetRound();
    }
}
