/*
 * Callback object holding a SeaAnimalColorActivity. onExit finishes that activity with a
 * slide-out-left transition. invoke hides the balloon container and starts the next round.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;

public final class SeaAnimalColorController implements Action2, ExitListener {

    public final SeaAnimalColorActivity activity;

    @Override
    public final void onExit() {
        this.activity.finish();
        // Called right after finish so the transition applies to this exit; 0 means no enter
        // animation for the screen beneath.
        this.activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    public SeaAnimalColorController(SeaAnimalColorActivity activity) {
        this.activity = activity;
    }

    public final void invoke() {
        SeaAnimalColorActivity activity = this.activity;
        activity.balloonContainer.setVisibility(View.GONE);
        activity.startNewRound();
    }
}
