/*
 * Holds the state of one item falling from the top of the screen: position, speed, wobble, colour
 * and picture. The constructor rolls all of these at random, and reset() rolls them again so the
 * same object can be reused. Screen and sprite sizes come from static WorkSpecIds fields, so those
 * must be set before any sprite is created.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;

// Lightweight sprite representing one falling item
public final class FallingSprite {
    public static final int spawnY = WorkSpecIds.spawnY;
    public Context context = null;
    public float x;
    public int y;
    public final int spriteWidth;
    public final int spriteHeight;
    public int tick;
    public double wobble;
    public int color;
    public final Paint paint;
    public Drawable drawable;
    public final Rect bounds;
    public double speed;
    public Random colorRandom;
    public final Random random;

    public FallingSprite(Context context, int speedBoost) {
        this.context = context;
        this.random = new Random();
        // Three equally likely lanes. Roll 2 puts the left edge right of centre by
        // screenWidth/(6..13). Roll 1 puts the right edge that far left of centre. Roll 0 centres
        // the sprite. With screenWidth 1200 and divisor 8, lane 2 gives x = 600 + 150 = 750.
        int spawnRoll = random.nextInt(3);
        if (spawnRoll == 2) {
            x = (WorkSpecIds.screenWidth / 2) + WorkSpecIds.screenWidth / (6 + random.nextInt(8));
        } else if (spawnRoll == 1) {
            x = WorkSpecIds.screenWidth / 2 - (WorkSpecIds.screenWidth / (6 + random.nextInt(8)) + WorkSpecIds.spriteWidth);
        } else {
            x = WorkSpecIds.screenWidth / 2 - (WorkSpecIds.spriteWidth / 2);
        }
        // Integer division gives a speed between screenWidth/13 and screenWidth/6, plus
        // speedBoost; for example, 1200/10 + 5 = 125.
        speed = WorkSpecIds.screenWidth / (6 + random.nextInt(8)) + speedBoost;
        colorRandom = new Random();

        spriteWidth = WorkSpecIds.spriteWidth;
        spriteHeight = WorkSpecIds.spriteHeight;
        y = spawnY;
        tick = 0;
        wobble = 3 + colorRandom.nextInt(10);
        // Alpha is fully opaque, and each colour channel is drawn from 0 to 254.
        color = Color.argb(0xFF, colorRandom.nextInt(0xFF), colorRandom.nextInt(0xFF), colorRandom.nextInt(0xFF));
        paint = new Paint();
        paint.setColor(color);

        // An index from 0 to 4 selects matching entries in DrawableIds.names and drawableIds, so
        // both need at least five entries.
        int itemType = random.nextInt(5);
        String itemName = DrawableIds.names[itemType];

        drawable = DrawableLoader.getDrawableCompat(context, DrawableIds.drawableIds[itemType]);
        bounds = new Rect();
    }

    public final void reset() {
        int spawnRoll = random.nextInt(3);
        if (spawnRoll == 2) {
            x = (WorkSpecIds.screenWidth / 2) + WorkSpecIds.screenWidth / (6 + random.nextInt(8));
        } else if (spawnRoll == 1) {
            x = WorkSpecIds.screenWidth / 2 - (WorkSpecIds.screenWidth / (6 + random.nextInt(8)) + WorkSpecIds.spriteWidth);
        } else {
            x = WorkSpecIds.screenWidth / 2 - (WorkSpecIds.spriteWidth / 2);
        }
        // Here speed is offset by minSpeed rather than the constructor's speedBoost.
        speed = WorkSpecIds.minSpeed + (WorkSpecIds.screenWidth / (6 + random.nextInt(8)));
        colorRandom = new Random();

        y = spawnY;
        tick = 0;
        wobble = 3 + colorRandom.nextInt(10);
        color = Color.argb(0xFF, colorRandom.nextInt(0xFF), colorRandom.nextInt(0xFF), colorRandom.nextInt(0xFF));

        int itemType = random.nextInt(5);
        String itemName = DrawableIds.names[itemType];
        // The picture is reloaded only when a context is held; otherwise the previous drawable
        // stays.
        if (this.context != null) {
            drawable = DrawableLoader.getDrawableCompat(context, DrawableIds.drawableIds[itemType]);
        }
    }
}
