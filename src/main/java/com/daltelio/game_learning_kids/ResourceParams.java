/*
 * Keeps the last alpha and color filter it was given, so a child selected later starts with them,
 * and sends drawing, bounds, state, size and opacity on to the current child. The
 * Drawable.Callback methods pass redraws and scheduling upward only when they come from the
 * current child, so a replaced child can no longer redraw through it.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A drawable that shows one of its children at a time (the current one) and passes its own
 * bounds, alpha and filter on to it.
 */
public class ResourceParams extends Drawable implements Drawable.Callback {
    public Drawable current;
    public int alpha = 255;
    private ColorFilter colorFilter;

    /** Shows the child; null shows nothing. Returns whether the shown child changed. */
    public boolean selectDrawable(Drawable child) {
        // Selecting the shown child again does nothing and returns false, so its visibility is not
        // restarted.
        if (child == current) {
            return false;
        }
        if (current != null) {
            // The old child keeps this as its callback; the who == current checks below drop its
            // later redraw requests.
            current.setVisible(false, false);
        }
        current = child;
        if (child != null) {
            // The new child is set up with this drawable's bounds, alpha, filter and state before
            // it shows, since it may still hold values from earlier use.
            child.setBounds(getBounds());
            child.setAlpha(alpha);
            child.setColorFilter(colorFilter);
            child.setState(getState());
            child.setCallback(this);
            // Passing true as restart makes the child act as if it had just become visible.
            child.setVisible(isVisible(), true);
        }
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (current != null) {
            current.setBounds(bounds);
        }
    }

    @Override
    public boolean isStateful() {
        return current != null && current.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return current != null && current.setState(state);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the platform's value for no intrinsic size, which is what an empty drawable
        // reports.
        return current == null ? -1 : current.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return current == null ? -1 : current.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (current != null) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        if (current != null) {
            current.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With no child nothing is drawn, so the drawable reports itself as transparent.
        return current == null ? PixelFormat.TRANSPARENT : current.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        if (who == current) {
            invalidateSelf();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (who == current) {
            scheduleSelf(what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who == current) {
            unscheduleSelf(what);
        }
    }
}
