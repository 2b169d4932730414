package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.numbers.beecounting.BeeCountingGameActivity;

/**
 * The counting screen's buttons: kind 0 is back (a short bounce, then the screen is left), any
 * other kind the lock, which only bounces.
 */
public final class BeeClickListener implements View.OnClickListener {
    public final BeeCountingGameActivity activity;
    public final int kind;

    public BeeClickListener(BeeCountingGameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        bounce.setDuration(100L);
        view.startAnimation(bounce);
        if (this.kind == 0) {
            activity.onBackPressed();
        }
    }
}
