/*
 * Adds animation control and redraw relaying to WrappedVectorDrawable's forwarding. start, stop
 * and isRunning reach the inner drawable only when it is Animatable. callback turns the inner
 * drawable's invalidate and schedule requests into this drawable's own, so animation frames reach
 * whatever displays this drawable, once callback is set as the inner drawable's callback.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * An animated vector image: it draws and animates the drawable it wraps, and the wrapped drawable
 * asks it (through callback) to redraw.
 */
public final class WrapperDrawable extends WrappedVectorDrawable implements Animatable {
    public final Context context;
    /**
     * Each request is re-issued as this drawable's own, ignoring who, so it travels up through
     * this drawable's callback.
     */
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    public WrapperDrawable(Context context) {
        this.context = context;
    }

    @Override
    public final void start() {
        Drawable inner = inner();
        if (inner instanceof Animatable) {
            ((Animatable) inner).start();
        }
    }

    @Override
    public final void stop() {
        Drawable inner = inner();
        if (inner instanceof Animatable) {
            ((Animatable) inner).stop();
        }
    }

    @Override
    public final boolean isRunning() {
        Drawable inner = inner();
        // A missing or non-animatable inner drawable counts as not running, matching start and
        // stop doing nothing for it.
        return inner instanceof Animatable && ((Animatable) inner).isRunning();
    }

    @Override
    public final ConstantState getConstantState() {
        Drawable inner = inner();
        // Null when there is no inner drawable or it has no shared state, so WrappedDrawableState
        // is never built around a null state.
        return inner == null || inner.getConstantState() == null ? null : new WrappedDrawableState(inner.getConstantState());
    }
}
