/*
 * Forwards the start and stop calls of a DrawableTransition to an Animatable, with the type value
 * choosing how each call is dispatched.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.Animatable;

public final class AnimatableController extends DrawableTransition {
    public final int type;
    public final Animatable animatable;

    public AnimatableController(final Animatable animatable, int type) {
        super(0);
        this.type = type;
        this.animatable = animatable;
    }

    // Type 0 drives the animatable directly; any other type treats it as a WrapperDrawable.
    @Override
    public final void start() {
        switch (this.type) {
            case 0: 
                this.animatable.start();
                return;
            default: 
                ((WrapperDrawable) this.animatable).start();
        }
    }

    /**
     * This works the same way as start(): type 0 stops the Animatable itself. Any other type casts
     * to WrapperDrawable, so a non-wrapper Animatable throws ClassCastException here.
     */
    @Override
    public final void stop() {
        switch (this.type) {
            case 0: 
                this.animatable.stop();
                return;
            default: 
                ((WrapperDrawable) this.animatable).stop();
        }
    }
}
