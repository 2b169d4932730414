/*
 * Runnable that stops a given frame animation on a Brick_Wall_1020 screen and then puts a still
 * image back on one of that screen's views, with the mode choosing which view.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;

import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;

public final /* synthetic */ class BrickWallAnimationStopTask implements Runnable {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Brick_Wall_1020 wall;
    public final /* synthetic */ AnimationDrawable animation;

    public /* synthetic */ BrickWallAnimationStopTask(Brick_Wall_1020 brick_Wall_1020, AnimationDrawable animationDrawable, int i) {
        this.mode = i;
        this.wall = brick_Wall_1020;
        this.animation = animationDrawable;
    }

    public final void run() {
        int i = this.mode;
        AnimationDrawable animationDrawable = this.animation;
        Brick_Wall_1020 brick_Wall_1020 = this.wall;
        // Mode 0 restores the mouse image; every other value falls through to default and restores
        // the dog image.
        switch (i) {
            case 0:
                // getClass() here only forces a NullPointerException when the wall is null, before
                // the animation is touched.
                brick_Wall_1020.getClass();
                animationDrawable.stop();
                brick_Wall_1020.mouse.setImageResource(R.drawable.ratvsrathomeratnormal);
                return;
            default:
                brick_Wall_1020.getClass();
                animationDrawable.stop();
                brick_Wall_1020.dog.setImageResource(R.drawable.cookie_happy2);
                return;
        }
    }
}
