/*
 * View that draws one drawable resource stretched to fill its current width and height. onDraw
 * re-reads the size and decodes and scales the resource again before each draw. setPicBitmap only
 * stores the resource id, so a new picture appears on the next draw.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public final class PictureView extends View {
    public Bitmap bitmap;
    public final RectF destRect;
    /**
     * Field initializers run during construction, before layout, so these usually start as 0.
     */
    public int viewHeight = getHeight();
    public int viewWidth = getWidth();
    public int picResId = 0;

    public PictureView(Context context) {
        super(context, null);
        this.destRect = new RectF();
        updateBitmap();
    }

    public final void updateBitmap() {
        this.viewHeight = getHeight();
        this.viewWidth = getWidth();
        // A zero width or height skips decoding, which leaves bitmap at its earlier value or null.
        if (this.viewHeight == 0 || this.viewWidth == 0) {
            return;
        }
        this.bitmap = BitmapFactory.decodeResource(getResources(), this.picResId);
        // The final false disables filtering, so scaling uses nearest-neighbour sampling.
        this.bitmap = Bitmap.createScaledBitmap(this.bitmap, this.viewWidth, this.viewHeight, false);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        updateBitmap();
        // The destination covers the whole view from its top-left corner.
        this.destRect.set(0.0f, 0.0f, this.viewWidth, this.viewHeight);
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, this.destRect, null);
        }
    }

    /**
     * invalidate is not called here.
     */
    public void setPicBitmap(int i) {
        this.picResId = i;
    }
}
