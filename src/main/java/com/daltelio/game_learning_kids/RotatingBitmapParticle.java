/*
 * Builds one celebration particle. It picks random offsets and one of seven drawables from
 * CelebrationDrawables, scales the drawable to the DisplayConfig particle size and rotates it by
 * the angle of the offset vector. The angle's sign also shifts startX left or right. screenWidth
 * and cellSize are static, so each construction overwrites the values seen by every instance.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public final class RotatingBitmapParticle {
    public static int screenWidth;
    public final Bitmap bitmap;
    public Paint paint;
    public float startX;
    public final double xOffset;
    public final double yOffset;
    /**
     * The constructor replaces this default on every construction.
     */
    public static int cellSize = DisplayConfig.defaultCellSize;
    public final int bitmapWidth;
    public final int bitmapHeight;
    public int frame = 0;
    public final int width;
    public double yBase;
    public int tick = 0;

    public RotatingBitmapParticle(Context context, int viewWidth, int startX, int level) {
        // Widths under 50 become 300, which keeps viewWidth / 3 positive for nextInt; e.g. 30 becomes 300.
        if (viewWidth < 50) {
            viewWidth = 300;
        }
        this.startX = startX;
        screenWidth = viewWidth;
        Random random = new Random();
        // The bound is viewWidth / 3 with integer division, so the result runs from 0 to viewWidth
        // / 3 - 1.
        int nextInt = random.nextInt(viewWidth / 3);
        // For viewWidth = 300, yBase is 30 plus 0 to 99 plus 300, so it starts past the width value.
        this.yBase = viewWidth / 10 + nextInt + viewWidth;
        this.frame = 0;
        this.width = screenWidth;
        this.tick = 0;
        this.bitmapWidth = DisplayConfig.particleWidth;
        this.bitmapHeight = DisplayConfig.particleHeight;
        // cellSize first becomes bitmapHeight / 28. bitmapHeight must be at least 28, otherwise
        // defaultRange is 0 and nextInt(0) throws IllegalArgumentException.
        int defaultRange = cellSize = this.bitmapHeight / 28;
        // A level between 1 and 35 widens the horizontal spread
        int xRandom = level > 0 && level < 36 && this.bitmapHeight > 0
                ? random.nextInt(cellSize = this.bitmapHeight / (36 - level))
                : random.nextInt(defaultRange);
        // range is whichever cellSize the level branch left behind. For example, bitmapHeight 280
        // and level 26 give 280 / 10 = 28.
        int range = cellSize;
        // Subtracting half the range centres the offset on zero. For a range of 28 it runs from
        // -14 to 13.
        this.xOffset = xRandom - range / 2;
        // range must be at least 3, otherwise range / 3 is 0 and nextInt throws.
        int yRandom = random.nextInt(range / 3);
        // yOffset is always positive, which keeps the angle below between -90 and 90 degrees.
        this.yOffset = cellSize / 2 + yRandom;
        this.paint = new Paint(Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255)));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint;
        paint.setColor(Color.RED);
        paint.setStrokeWidth(20.0f);
        // The bound 7 requires CelebrationDrawables.resIds to hold at least seven entries.
        int drawableIndex = random.nextInt(7);
        // The added and subtracted startX and viewWidth cancel, so the angle depends only on xOffset and
        // yOffset; its sign sets the shift direction.
        float degrees = (float) Math.toDegrees(Math.atan2((this.xOffset + startX) - startX, (this.yOffset + viewWidth) - viewWidth));
        // For example, xOffset -5 and yOffset 10 give atan2(-5, 10), about -26.6 degrees, so
        // startX moves right by horizontalShift / 3.
        this.startX = degrees < 0.0f ? this.startX + (DisplayConfig.horizontalShift / 3) : this.startX - (DisplayConfig.horizontalShift / 3);
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), CelebrationDrawables.resIds[drawableIndex]);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, this.bitmapWidth, this.bitmapHeight, false);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A rotation matrix makes createBitmap return a bitmap sized to the rotated bounds, so it
        // can be larger than bitmapWidth by bitmapHeight.
        this.bitmap = Bitmap.createBitmap(createScaledBitmap, 0, 0, this.bitmapWidth, this.bitmapHeight, matrix, true);
    }
}
