/*
 * Stops the given AnimationDrawable when run. Kind is stored and switched on, but both branches
 * make the same stop call, so its value does not change the result.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;

// Posted callback that stops an AnimationDrawable.
public final class AnimationStopRunnable implements Runnable {
    public final int kind;
    public final AnimationDrawable animation;

    public AnimationStopRunnable(AnimationDrawable animation, int idx) {
        this.kind = idx;
        this.animation = animation;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: animation.stop();
            break;

            default: animation.stop();
            break;
        }
    }
}
