package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * Background and content of a chip: a pill shape, its text (drawn here when shouldDrawText) and a
 * close icon area when closeIconVisible. onSizeChange is called when the text size may have
 * changed (a font arrived), so the chip measures again.
 */
public class ChipDrawable extends Drawable implements ChipDelegate {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF shape = new RectF();
    public CharSequence text = "";
    public boolean shouldDrawText = true;
    public boolean closeIconVisible;
    public Runnable sizeChangeListener;

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        onSizeChange();
        invalidateSelf();
    }

    /** The chip's size may change: its view is told to measure again. */
    public void onSizeChange() {
        if (sizeChangeListener != null) {
            sizeChangeListener.run();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(textPaint.measureText(text, 0, text.length())) + getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent) * 2;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        shape.set(bounds);
        float radius = bounds.height() / 2.0f;
        canvas.drawRoundRect(shape, radius, radius, paint);
        if (shouldDrawText && text.length() > 0) {
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, 0, text.length(), bounds.left + radius, baseline, textPaint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        Rect bounds = getBounds();
        outline.setRoundRect(bounds, bounds.height() / 2.0f);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
