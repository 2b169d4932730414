/*
 * Gives an AnimalPiecesActivity two callbacks. invoke hides the balloon container and calls
 * setupGame to start a round. onExit closes the activity with a slide-out-left animation.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.View;

import com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity;

public final class AnimalPiecesCallback implements Action2, ExitListener {

    public final AnimalPiecesActivity activity;

    @Override
    public final void invoke() {
        activity.balloonContainer.setVisibility( View.GONE);
        activity.setupGame();
    }

    @Override
    public final void onExit() {
        Activity activity = this.activity;
        activity.finish();
        // Called after finish so the exit transition applies. The 0 means no enter animation.
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public AnimalPiecesCallback(AnimalPiecesActivity activity) {
        this.activity=activity;
    }
}
