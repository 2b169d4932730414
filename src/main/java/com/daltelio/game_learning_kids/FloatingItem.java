package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import java.util.Random;

/**
 * One item of TimerController's round: a picture that rises from below the view with a small
 * sideways drift. state is 0 while it floats and 1 once it is finished (popped, gone off screen,
 * or out of time); tick counts its frames and duration is the frames it is given.
 */
public final class FloatingItem {
    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int width;
    public final int size;
    public final double dx;
    public final float dy;
    public final int duration;
    public float x;
    public float y;
    public int tick;
    public int state;

    /**
     * An item with the given picture, scaled to AdsInitializer's item size, starting below a view
     * of the given size. Higher levels rise faster.
     */
    public FloatingItem(Context context, int drawableId, int viewWidth, int viewHeight, int level, Random random) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableId);
        int itemWidth = Math.max(1, AdsInitializer.itemWidth);
        int itemHeight = Math.max(1, AdsInitializer.itemHeight);
        this.bitmap = source == null ? null : Bitmap.createScaledBitmap(source, itemWidth, itemHeight, true);
        this.width = itemWidth;
        this.size = Math.max(itemWidth, itemHeight);
        this.x = random.nextInt(Math.max(1, viewWidth - itemWidth));
        this.y = viewHeight + random.nextInt(Math.max(1, viewHeight / 2));
        this.dx = (random.nextDouble() - 0.5d) * 4.0d;
        this.dy = Math.max(1, AdsInitializer.heightUnit60) * (1.0f + level / 4.0f);
        this.duration = (int) ((y + size) / dy);
    }
}
