/*
 * Routes a number game screen's exit and restart events to its WhichOnNumActivity, reading and
 * writing that activity's fields directly.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.numbers.WhichOnNumActivity;

/**
 * Ekrandan çıkış ve turu sıfırlayıp yeniden başlatma olaylarını aktiviteye ileten dinleyici.
 */
public final class WhichOnNumCallbacks implements ExitListener, Action2 {
    public final WhichOnNumActivity activity;

    public WhichOnNumCallbacks(WhichOnNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExit() {
        // Finishes first and then sets the transition, where 0 means no entering animation and the
        // leaving screen slides out to the left.
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public void invoke() {
        // Resets the round state by hiding the balloons, zeroing both counters and emptying all
        // five star images before startRound, so the new round begins blank.
        activity.balloonContainer.setVisibility(View.GONE);
        activity.correctCount = 0;
        activity.scoreDelta = 0;
        activity.star1View.setImageResource(0);
        activity.star2View.setImageResource(0);
        activity.star3View.setImageResource(0);
        activity.star4View.setImageResource(0);
        activity.star5View.setImageResource(0);
        activity.startRound();
    }
}
