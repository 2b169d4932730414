package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.Animation;

import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

/**
 * Listens to the car wash's car: kind 0 is the car driving in, after which the washing arm comes
 * down (step 12); kind 1 is the washed car driving off, after which the next car or a reward
 * follows (step 13).
 */
public final class CarWashCarAnimationListener implements Animation.AnimationListener {
    public final CarWashActivity activity;
    public final int kind;

    public CarWashCarAnimationListener(CarWashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                activity.carContainer.setVisibility(View.VISIBLE);
                activity.shineLayout.setVisibility(View.INVISIBLE);
                activity.soundPlayer.playSound(activity.vehicles.get(0).end);
                return;
            default:
                activity.soundPlayer.playSound(activity.vehicles.get(0).end);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                activity.handler.postDelayed(new GameTaskRunnable(this, 12), 500L);
                return;
            default:
                activity.carContainer.setVisibility(View.INVISIBLE);
                activity.shineLayout.setVisibility(View.INVISIBLE);
                activity.handler.postDelayed(new GameTaskRunnable(this, 13), 500L);
                return;
        }
    }
}
