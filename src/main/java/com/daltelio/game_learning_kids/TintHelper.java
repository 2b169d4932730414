/*
 * The seek bar's tick mark is read from layout attributes, wrapped and tinted in setTickMark, and
 * then stamped across the track by drawTick. setTickMark applies whatever tickMarkTint and
 * tickMarkTintMode hold when it runs, so changing those fields later does not re-tint the current
 * drawable. The three static image-tint methods all pass straight to
 * Preconditions.setImageTintList.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Draws the tick marks of a TintableSeekBar (its tickMark drawable, tinted) and holds the image
 * tint helpers that the games call statically.
 */
public class TintHelper {
    public final SeekBar view;
    /** The tick mark drawn at every step of the bar; null draws none. */
    public Drawable drawable;
    public ColorStateList tickMarkTint;
    public PorterDuff.Mode tickMarkTintMode;

    public TintHelper(SeekBar view) {
        this.view = view;
    }

    /** Reads the bar's thumb and tick mark (with its tint) from the layout attributes. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        try {
            Drawable thumb = a.getDrawable(R.styleable.AppCompatSeekBar_android_thumb);
            if (thumb != null) {
                view.setThumb(thumb);
            }
            if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
                tickMarkTint = a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            }
            if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
                tickMarkTintMode = DrawableHelper.parseTintMode(
                        a.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, 0), PorterDuff.Mode.SRC_IN);
            }
            // Runs after both tint fields are read so that the new tick mark picks them up; a
            // layout without a tickMark passes null, which clears any tick mark.
            setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        } finally {
            // The TypedArray goes back to the system even if a read above throws.
            a.recycle();
        }
    }

    public void setTickMark(Drawable tickMark) {
        if (drawable != null) {
            // The old drawable is detached so it no longer calls back into this bar.
            drawable.setCallback(null);
        }
        drawable = tickMark;
        if (tickMark != null) {
            // mutate keeps the tint from reaching other users of the same drawable resource, and
            // wrap makes it tintable through DrawableCompat.
            tickMark = DrawableCompat.wrap(tickMark.mutate());
            drawable = tickMark;
            // With the bar as callback, the drawable's own invalidations redraw the bar.
            tickMark.setCallback(view);
            if (tickMarkTint != null) {
                DrawableCompat.setTintList(tickMark, tickMarkTint);
            }
            if (tickMarkTintMode != null) {
                DrawableCompat.setTintMode(tickMark, tickMarkTintMode);
            }
            if (tickMark.isStateful()) {
                // A stateful tick mark starts in the bar's current state, for example pressed or
                // disabled.
                tickMark.setState(view.getDrawableState());
            }
        }
        // Redraws so an added, replaced or removed tick mark shows at once.
        view.invalidate();
    }

    /** Draws the tick mark once for every step from 0 to max, spread over the track. */
    public void drawTick(Canvas canvas) {
        Drawable tickMark = drawable;
        if (tickMark == null) {
            return;
        }
        int count = view.getMax();
        // A max of 0 or 1 draws no ticks at all.
        if (count <= 1) {
            return;
        }
        int w = tickMark.getIntrinsicWidth();
        int h = tickMark.getIntrinsicHeight();
        // A negative intrinsic size (the drawable has none) falls back to a half size of 1. An 8
        // by 8 drawable gets bounds -4,-4,4,4, centred on the origin.
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tickMark.setBounds(-halfW, -halfH, halfW, halfH);
        // Track width split into max steps: width 500, padding 20 on each side and max 4 give 460
        // / 4 = 115.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        // The origin moves to the track's left edge and vertical centre, so every tick is drawn
        // centred on a step.
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        // Running to count inclusive draws count + 1 ticks, one at each end; max 4 puts 5 ticks at
        // 0, 115, 230, 345 and 460.
        for (int i = 0; i <= count; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        // Undoes the translations so later drawing on the canvas is unaffected.
        canvas.restoreToCount(saveCount);
    }

    // ---- image tints ----

    public static void setImageTintList(ImageView view, ColorStateList tint) {
        // All three static methods do the same thing.
        Preconditions.setImageTintList(view, tint);
    }

    public static void setImageTint(ImageView view, ColorStateList tint) {
        Preconditions.setImageTintList(view, tint);
    }

    public static void applyTint(ImageView view, ColorStateList tint) {
        Preconditions.setImageTintList(view, tint);
    }
}
