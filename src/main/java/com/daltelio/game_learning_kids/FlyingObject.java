/*
 * A tappable rocket sprite. The constructor sizes it from Analytics statics, draws random offsets
 * dx and dy scaled by level, and builds one of seven frames rotated to their heading. onTouch
 * hit-tests a square at (x, y) and recycles the sprite on a hit. recycle runs once, counting the
 * sprite in finishedCount of the field behind sharedRef and freeing the bitmap. canvasWidth,
 * gapHeight and offsetRange are static, so each constructor call overwrites them for every
 * instance.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public final class FlyingObject {
    public static int canvasWidth;
    public static int gapHeight;
    public Bitmap bitmap;
    public final double dx;
    public final double dy;
    public int hits;
    public final int height;
    public final int initialValue;
    public Paint paint;
    public ActivityDispatcher sharedRef = null;
    public int state;
    public float x;
    public double y;
    /**
     * Both statics start at ScreenMetrics.defaultGap when the class loads and keep that value
     * until a constructor replaces them.
     */
    public static int offsetRange = gapHeight = ScreenMetrics.defaultGap;

    public FlyingObject(Context context, int width, int xStart, int level) {
        this.x = xStart;
        canvasWidth = width;
        Random random = new Random();
        this.y = canvasWidth;
        this.state = 0;
        this.initialValue = canvasWidth;
        this.hits = 0;
        int spriteWidth = Analytics.lastCode;
        this.height = Analytics.retryCount;
        // Levels 1 to 35 swap the divisor 28 for 36 minus level, so a higher level gives a larger
        // gapHeight. For example, height 280 at level 26 gives 280 / 10 = 28.
        gapHeight = this.height / 28;
        if (level > 0 && level < 36 && this.height > 0) {
            gapHeight = this.height / (36 - level);
        }
        offsetRange = spriteWidth / 20;
        // nextInt needs a positive bound, so spriteWidth must be at least 20 and gapHeight at
        // least 3. With offsetRange 10, dx runs from -5 to 4; with gapHeight 28, dy runs from 14
        // to 22.
        this.dx = random.nextInt(offsetRange) - (offsetRange / 2);
        this.dy = gapHeight / 2 + random.nextInt(gapHeight / 3);
        this.paint = new Paint(Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255)));
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.RED);
        this.paint.setStrokeWidth(20.0f);
        int nextInt = random.nextInt(7);
        double startX = xStart;
        double startY = this.y;
        // Tilt the sprite along its direction of travel.
        float degrees = (float) Math.toDegrees(Math.atan2(this.dx + startX - startX, this.dy + startY - startY));
        // The +startX - startX terms cancel, leaving atan2(dx, dy). A negative angle means the sprite drifts
        // left, so it starts shifted right by a third of pendingCount.
        if (degrees < 0.0f) {
            this.x += Analytics.pendingCount / 3;
        } else {
            this.x -= Analytics.pendingCount / 3;
        }
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), EffectResources.rocketFrames[nextInt]);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, spriteWidth, this.height, false);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        this.bitmap = Bitmap.createBitmap(createScaledBitmap, 0, 0, spriteWidth, this.height, matrix, true);
        // Bitmap calls may return their source, so each intermediate is freed only when it is not
        // the final bitmap.
        if (decodeResource != this.bitmap) decodeResource.recycle();
        if (createScaledBitmap != this.bitmap) createScaledBitmap.recycle();
    }

    public final boolean onTouch(float touchX, float touchY) {
        float side = this.height;
        float x = touchX;
        float left = this.x;
        // Edges are exclusive: x 100 with height 50 accepts touchX strictly between 100 and 150,
        // and y is tested the same way.
        if (x <= left || x >= left + side) {
            return false;
        }
        double y = touchY;
        double top = this.y;
        if (y <= top || y >= top + side) {
            return false;
        }
        recycle();
        return true;
    }

    public final void recycle() {
        // state 1 marks the sprite as done, so later calls count nothing and free nothing.
        if (this.state != 1) {
            ActivityDispatcher flyingSpriteField = this.sharedRef;
            if (flyingSpriteField != null) {
                ((FlyingSpriteField) flyingSpriteField.target).finishedCount++;
            }
            this.state = 1;
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                bitmap.recycle();
                this.bitmap = null;
            }
        }
    }
}
