package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The drawer toggle's icon: three bars at progress 0 (closed) that turn into an arrow at 1
 * (open). The owner sets progress and calls invalidateSelf. With the vertical mirror set, the
 * arrow is drawn flipped top to bottom, so it turns back the way it came.
 */
public final class DrawerArrowDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public float progress;
    public boolean verticalMirror;

    public DrawerArrowDrawable(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2.0f * context.getResources().getDisplayMetrics().density);
    }

    public final void setVerticalMirror(boolean mirror) {
        if (this.verticalMirror != mirror) {
            this.verticalMirror = mirror;
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width();
        float height = bounds.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        float p = Math.max(0.0f, Math.min(1.0f, progress));
        float barLength = width * 0.7f;
        float gap = height * 0.25f;
        // The outer bars shorten and tilt towards the arrow's head as progress grows; the middle
        // bar keeps its place as the shaft.
        float headLength = barLength * (1.0f - 0.4f * p);
        float tilt = gap * p;
        float left = (width - barLength) / 2.0f;
        float centerY = height / 2.0f;
        path.rewind();
        path.moveTo(left + tilt, centerY - gap + tilt * (1.0f - p));
        path.lineTo(left + headLength, centerY - gap * (1.0f - p));
        path.moveTo(left, centerY);
        path.lineTo(left + barLength, centerY);
        path.moveTo(left + tilt, centerY + gap - tilt * (1.0f - p));
        path.lineTo(left + headLength, centerY + gap * (1.0f - p));
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        if (verticalMirror) {
            canvas.scale(1.0f, -1.0f, width / 2.0f, centerY);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public final void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
