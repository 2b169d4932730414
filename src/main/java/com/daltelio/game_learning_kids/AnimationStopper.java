/*
 * Runnable that stops the given AnimationDrawable when run, no matter which variant it was built
 * with.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationStopper implements Runnable {
    public final int variant;
    public final AnimationDrawable drawable;

    public AnimationStopper(AnimationDrawable animationDrawable, int i) {
        this.variant = i;
        this.drawable = animationDrawable;
    }

    @Override
    public final void run() {
        // Both branches stop the drawable, so the variant value does not change what happens.
        switch (this.variant) {
            case 0:
                this.drawable.stop();
                return;
            default:
                this.drawable.stop();
                return;
        }
    }
}
