package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;

/**
 * Taps of the sink-and-float screen: kind 1 hands the tap to the screen (back, clear, bunny); kind
 * 0 is a tap on an object that was dropped into the tank: it bounces with a boing.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final SinkAndFloatActivity activity;
    public final int kind;

    public ActivityClickListener(SinkAndFloatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
                bounce.setDuration(100L);
                view.startAnimation(bounce);
                if (!activity.paused) {
                    activity.soundManager.play(R.raw.random_anim_boing);
                }
                return;
            }
            default:
                activity.onClick(view);
        }
    }
}
