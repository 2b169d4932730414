/*
 * Runs one of two UI steps on a ShapeCarActivity, chosen by mode: mode 0 shows the lights, the
 * bottom objects and the squares and then refreshes the objects, and any other mode shows the hand
 * and starts it moving up repeatedly.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;

public final class ShapeCarRunnable implements Runnable {
    public final int mode;
    public final ShapeCarAnimationListener owner;

    public ShapeCarRunnable(ShapeCarAnimationListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        ShapeCarAnimationListener owner = this.owner;
        // The mode is fixed when the runnable is built, so each run of the same instance takes the
        // same branch.
        switch (mode) {
            case 0:
                owner.activity.light1Image.setVisibility(View.VISIBLE);
                ShapeCarActivity activity = owner.activity;
                activity.light2Image.setVisibility(View.VISIBLE);
                activity.bottomObj1Image.setVisibility(View.VISIBLE);
                activity.bottomObj2Image.setVisibility(View.VISIBLE);
                activity.square1Image.setVisibility(View.VISIBLE);
                activity.square2Image.setVisibility(View.VISIBLE);
                // The objects are refreshed only after all six views are visible.
                activity.refreshObjects();
                break;
            default:
                owner.activity.handImage.setVisibility(View.VISIBLE);
                ShapeCarActivity carActivity = owner.activity;
                View handImage = carActivity.handImage;
                final TranslateAnimation translateAnimation =
                        new TranslateAnimation(0, 0, 0, -170);
                AnimationHelper2.configure(translateAnimation, 1000L, -1, -1);
                handImage.startAnimation(translateAnimation);
                // -1 is Animation.INFINITE, so the movement repeats until it is stopped; the
                // listener is attached after the animation has started.
                translateAnimation.setRepeatCount(-1);
                translateAnimation.setAnimationListener(
                        new HookAnimationListener
                                (carActivity, handImage, 1));
                break;
        }
    }
}
