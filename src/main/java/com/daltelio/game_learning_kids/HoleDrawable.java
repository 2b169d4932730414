/*
 * Draws its shape and then erases a rectangle from it, leaving a transparent hole. The erase uses
 * DST_OUT, which needs an offscreen layer. Inside a View, the view is switched to a hardware
 * layer; otherwise a canvas-sized layer is saved before drawing and restored afterwards.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public final class HoleDrawable extends AnimatedDrawable {
    public final Paint clearPaint;
    public final RectF clearRect;
    public int layerSaveCount;

    public HoleDrawable(ShapeAppearanceModel model) {
        // A null model falls back to a default ShapeAppearanceModel.
        super(model == null ? new ShapeAppearanceModel() : model);
        this.clearPaint = new Paint(1);
        this.clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // DST_OUT removes the destination in proportion to the paint's alpha, so an opaque color
        // (-1) clears the rect fully.
        this.clearPaint.setColor(-1);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.clearRect = new RectF();
    }

    public final void setClearRect(float left, float top, float right, float bottom) {
        // A redraw is requested only when a coordinate actually changes.
        if (!(left == this.clearRect.left && top == this.clearRect.top && right == this.clearRect.right && bottom == this.clearRect.bottom)) {
            this.clearRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                this.layerSaveCount = DrawingUtils.saveCanvasLayer(canvas, canvas.getWidth(), canvas.getHeight());
            } else {
                this.layerSaveCount = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null, 31);
            }
        }
        super.draw(canvas);
        canvas.drawRect(this.clearRect, this.clearPaint);
        // Restores only the layer that this call saved.
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(this.layerSaveCount);
        }
    }
}
