/*
 * Draws one foreground Drawable over the layout's content, placed by a gravity inside either the
 * whole view or its padded area. The constructor reads the drawable, the gravity and the padding
 * choice from styled attributes, and setForeground hooks the drawable's callback and state so it
 * can animate and follow presses. onLayout and onSizeChanged only mark the bounds as stale, and
 * draw recomputes them lazily from that flag before painting the drawable after the children.
 * State, hotspot and jump calls are forwarded to the drawable so it tracks the view's own.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ForegroundFrameLayout extends BaseLayout {
    public Drawable foreground;
    /**
     * Reused rects: selfBounds is the area the foreground may occupy, and overlayBounds is where
     * Gravity.apply places it inside that area; keeping them as fields avoids allocating during
     * draw.
     */
    public final Rect selfBounds;
    public final Rect overlayBounds;
    public int foregroundGravity;
    public boolean foregroundInPadding;
    /**
     * Set by layout or size changes and cleared by draw after it recomputes; while it is false,
     * draw reuses the last bounds.
     */
    public boolean foregroundBoundsChanged;

    public ForegroundFrameLayout(Context c, AttributeSet attrs) {
        super(c, attrs, 0);
        this.selfBounds = new Rect();
        this.overlayBounds = new Rect();
        this.foregroundGravity = Gravity.FILL;
        this.foregroundInPadding = true;
        this.foregroundBoundsChanged = false;
        TypedArray a =
                c.obtainStyledAttributes(
                        attrs, StyleableIds.FOREGROUND_LAYOUT,
                        0,
                        0);

        // Attribute index 0 is the drawable, 1 the gravity and 2 whether the foreground spans the
        // padding, with defaults FILL and true.
        this.foregroundGravity = a.getInt(1, foregroundGravity);

        Drawable d = a.getDrawable(0);
        if (d != null) {
            setForeground(d);
        }
        this.foregroundInPadding = a.getBoolean(2, true);
        // The TypedArray is recycled only after its last read.
        a.recycle();
    }

    @Override
    public void setForeground(@Nullable Drawable drawable) {
        // Passing the current drawable again does nothing, so repeated calls cause no layout pass.
        if (this.foreground != drawable) {
            if (this.foreground != null) {
                // The old drawable is detached so it no longer invalidates this view or schedules
                // frames on it.
                this.foreground.setCallback(null);
                this.unscheduleDrawable(this.foreground);
            }
            this.foreground = drawable;
            if (drawable != null) {
                // Drawing must be enabled, or draw may be skipped for a layout that has no
                // background.
                this.setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(this.getDrawableState());
                }

                if (this.foregroundGravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                // With no foreground left, the view may skip drawing again.
                this.setWillNotDraw(true);
            }
            this.requestLayout();
            this.invalidate();
        }
    }

    @Nullable
    @Override
    public Drawable getForeground() {
        return this.foreground;
    }

    @Override
    public void setForegroundGravity(int foregroundGravity) {
        if (this.foregroundGravity != foregroundGravity) {
            // Fall back to start/top when no horizontal or vertical gravity is given.
            if ((8388615 & foregroundGravity) == 0) {
                // 8388615 is Gravity's relative horizontal mask, 8388611 START, 112 the vertical
                // mask and 48 TOP; for example, CENTER_VERTICAL (16) becomes 16 | 8388611,
                // start-aligned and vertically centred.
                foregroundGravity |= 8388611;
            }
            if ((foregroundGravity & 112) == 0) {
                foregroundGravity |= 48;
            }
            this.foregroundGravity = foregroundGravity;
            if (this.foregroundGravity == Gravity.FILL) {
                if (this.foreground != null) {
                    Rect padding = new Rect();
                    this.foreground.getPadding(padding);
                }
            }
            this.requestLayout();
        }
    }

    @Override
    public int getForegroundGravity() {
        return this.foregroundGravity;
    }

    @Override
    public final boolean verifyDrawable(@NonNull Drawable who) {
        // Lets the foreground's invalidations and scheduled frames be accepted by this view.
        return super.verifyDrawable(who) || who == this.foreground;
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (this.foreground != null) {
            this.foreground.jumpToCurrentState();
        }
    }


    @Override
    public final void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        Drawable foreground = this.foreground;
        if (foreground != null) {
            if (this.foregroundBoundsChanged) {
                this.foregroundBoundsChanged = false;
                // Sizes come from the view's own edges, so the bounds are in local coordinates;
                // for example, a 200x100 view with 10 px padding and foregroundInPadding false
                // gives selfBounds (10, 10, 190, 90).
                int w = this.getRight() - this.getLeft();
                int h = this.getBottom() - this.getTop();
                if (this.foregroundInPadding) {
                    this.selfBounds.set(0, 0, w, h);
                } else {
                    this.selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
                }

                // Places a box of the drawable's intrinsic size inside selfBounds according to the
                // gravity; with FILL the result is stretched to the whole of selfBounds.
                Gravity.apply(this.foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), this.selfBounds, this.overlayBounds);
                foreground.setBounds(this.overlayBounds);
            }

            // Drawn after super.draw, so it lies on top of the children.
            foreground.draw(canvas);
        }
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The OR keeps a pending recompute from being lost when a later layout pass reports no
        // change.
        this.foregroundBoundsChanged = changed | this.foregroundBoundsChanged;
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change always forces the bounds to be recomputed on the next draw.
        this.foregroundBoundsChanged = true;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.foreground != null && this.foreground.isStateful()) {
            this.foreground.setState(this.getDrawableState());
        }

    }

    @Override
    public final void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (this.foreground != null) {
            this.foreground.setHotspot(x, y);
        }

    }

}
