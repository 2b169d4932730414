package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.foods.FruitTruckActivity;

/**
 * Starts the animation on the activity's vanShutter view. Post it to the UI thread, since Android
 * views must be touched there.
 */
public final class AnimationStarter implements Runnable {
    public final Animation animation;
    public final FruitTruckActivity activity;
    public final int index;

    public AnimationStarter(FruitTruckActivity obj, Animation animation, int i) {
        this.index = i;
        this.activity = obj;
        this.animation = animation;
    }

    @Override
    public void run() {
        switch (index) {
            case 0:
                activity.vanShutter.startAnimation(animation);
                break;
            default:
                activity.vanShutter.startAnimation(animation);
                break;
        }
    }
}
