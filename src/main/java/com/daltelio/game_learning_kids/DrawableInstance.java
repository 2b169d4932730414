/*
 * Shows an animated image's current frame, scaled into its bounds. It reads the bitmap held by the
 * shared state's holder on every draw and size query. Handing out that same shared state lets
 * every drawable made from it show the same frame.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Shows the current frame of an animated image; every drawable made from one SharedDrawableState
 * shows the same frames.
 */
public final class DrawableInstance extends Drawable {
    public final SharedDrawableState constantState;
    public final DrawableData state;
    public final DrawableData content;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Rect srcRect = new Rect();

    public DrawableInstance(SharedDrawableState constantState) {
        this.constantState = constantState;
        this.state = constantState.state;
        this.content = constantState.state;
    }

    @Override
    public final void draw(Canvas canvas) {
        // A frame that is missing or already recycled is skipped, so nothing is drawn.
        Bitmap frame = state.holder.bitmap;
        if (frame == null || frame.isRecycled()) {
            return;
        }
        // The whole bitmap is the source and it is stretched into the bounds. The filtering flag
        // on the paint smooths that scaling.
        srcRect.set(0, 0, frame.getWidth(), frame.getHeight());
        canvas.drawBitmap(frame, srcRect, getBounds(), paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        Bitmap frame = state.holder.bitmap;
        // -1 tells the framework there is no intrinsic size while no frame exists.
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        Bitmap frame = state.holder.bitmap;
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public final ConstantState getConstantState() {
        // New drawables made from this state read the same holder, and so show the same frames.
        return constantState;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
