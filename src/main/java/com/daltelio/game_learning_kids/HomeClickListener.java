package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.foods.FruitPlayActivity;

/**
 * Clicks of the fruit train screen: kind 0 is the home button, which leaves the screen; kind 1 is
 * the wagon, which says again the name of the fruit it carries.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final FruitPlayActivity activity;
    public final int kind;

    public HomeClickListener(FruitPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Animation bounce = AnimationUtils.loadAnimation(activity, R.anim.bounce_low);
        bounce.setDuration(100L);
        view.startAnimation(bounce);
        switch (kind) {
            case 0:
                activity.soundPlayer.play(R.raw.click);
                activity.onBackPressed();
                return;
            default:
                activity.soundPlayer.stop();
                activity.soundPlayer.play(FruitPlayActivity.fruits.get(activity.yourAnswer).soundRes);
                return;
        }
    }
}
