package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

/**
 * Represents a small sprite for background animation.
 * Holds its random movement vector, rotation angle and scaled bitmap frames.
 *
 * <p><b>Inputs:</b></p>
 * <ul>
 *     <li>{@code AntGameSettings} for size settings (dialogHeight, collapseLimit, retryCount).</li>
 *     <li>{@code AntBugImageSets} for bug image resources.</li>
 * </ul>
 *
 * <p><b>Outputs:</b></p>
 * <ul>
 *     <li>Bitmap frames for bug animations.</li>
 *     <li>Movement vectors and rotation angle.</li>
 * </ul>
 *
 * <p><b>Details:</b></p>
 * <ul>
 *     <li>{@code widthRange} and {@code heightRange} control movement speed range.</li>
 *     <li>{@code imageIndex} selects which bug image set to use.</li>
 *     <li>{@code bitmapWidth} and {@code bitmapHeight} are scaled sprite dimensions.</li>
 * </ul>
 */
public final class AntBugSprite {

    public static int widthRange  = 10;
    public static int heightRange  = 10;

    public float positionX;
    public float positionY;

    public final Paint brush;
    public final AntGameSettings config;
    public final Context context;
    public int imageIndex =0;
    public int bitmapWidth;
    public int bitmapHeight;
    public Bitmap frameThree;
    public Bitmap frameTwo;
    public Bitmap frameOne;
    public Bitmap decodedBitmap;
    public float speedX;
    public float speedY;
    public float angleDegrees=0;
    public final Random random;
    public Matrix transform;
    public int color;

    public int frameLimit=0;
    public int frameCounter=0;
    public int state;
    public int lifeTime=50;
    public boolean movingUp=true;
    public boolean countingUp=true;
    public boolean movingRight=true;

    /**
     * Constructor. Initializes sprite properties and frames.
     *
     * @param context Android context
     */
    public AntBugSprite(Context context) {
        this.context = context;
        random = new Random();
        // widthRange and heightRange are static, so each new sprite overwrites them for all
        // sprites, and reset() reuses the last values. With dialogHeight 1400 the divisors 70..89
        // and 120..179 give widthRange 15..20 and heightRange 7..11. A dialogHeight under 70 makes
        // a range 0, and nextInt(0) throws.
        widthRange = AntGameSettings.dialogHeight / (70 + random.nextInt(20));
        heightRange = AntGameSettings.dialogHeight / (120 + random.nextInt(60));
        movingUp = random.nextBoolean();
        movingRight = random.nextBoolean();
        // Starting at retryCount pairs with a negative speedY from loadFrames, and starting at
        // 0 with a positive one, so the sprite crosses toward the other side.
        positionY = movingUp ? (float) AntGameSettings.retryCount : 0;
        state = 0;
        final int baseSize = AntGameSettings.collapseLimit;

        // In one of three cases the sprite shrinks by a half, a third or a quarter. For example,
        // baseSize 120 gives 60, 80 or 90.
        bitmapWidth = bitmapHeight = (random.nextInt(3) == 0)
                ? baseSize - baseSize / (2 + random.nextInt(3))
                : baseSize;
            // A sprite placed past dialogHeight gets a negative speedX in loadFrames, and one
            // placed below 0 a positive one.
            positionX = !movingRight
            ? AntGameSettings.dialogHeight + AntGameSettings.dialogHeight / (20 + random.nextInt(8))
            : -AntGameSettings.dialogHeight / (20 + random.nextInt(8));

        speedX = 3+(random.nextInt(widthRange));
        speedY = 3+(random.nextInt(heightRange));
        color = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));
        brush = new Paint();
        brush.setColor(color);
        imageIndex = random.nextInt(5);
        this.config = new AntGameSettings();
        // Offset derived from the larger of the two velocity components
        if(speedX>speedY){
            // With widthRange 15 and speedX 10 this gives 8.
            frameLimit = 3 + widthRange - (int)speedX ;
        }else{
            frameLimit = 3 + widthRange - (int)speedY;
        }
        loadFrames();
    }

    /**
     * Resets the sprite with new random properties.
     */
    public void reset() {
        movingUp = random.nextBoolean();
        movingRight = random.nextBoolean();
        lifeTime=50;
        positionY = movingUp ? (float) AntGameSettings.retryCount : 0;
        final int baseSize = AntGameSettings.collapseLimit;

        bitmapWidth = bitmapHeight = (random.nextInt(3) == 0)
                ? baseSize - baseSize / (2 + random.nextInt(3))
                : baseSize;
        positionX = !movingRight
                ? AntGameSettings.dialogHeight + AntGameSettings.dialogHeight / (20 + random.nextInt(8))
                : -AntGameSettings.dialogHeight / (20 + random.nextInt(8));

        state = 0;
        speedX = 3+(random.nextInt(widthRange));
        speedY = 3+(random.nextInt(heightRange));
        color = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));
        imageIndex = random.nextInt(5);
        // Offset derived from the larger of the two velocity components
        if(speedX>speedY){
            frameLimit = 3 + widthRange - (int)speedX ;
        }else{
            frameLimit =  3 + widthRange - (int)speedY;
        }
        loadFrames();
    }

    /**
     * Scales the velocity, calculates the movement angle and loads the bitmap frames.
     */
    public void loadFrames() {

        // Both components are divided in place by the same factor, so direction is kept. A second
        // call without fresh velocities slows the sprite further.
        int randomNumOne = random.nextInt(2);
        speedY = movingUp ? -(randomNumOne == 0 ? speedY / 6f : speedY / 2f) : (randomNumOne == 0 ? speedY / 6f : speedY / 2f);
        speedX = movingRight ? (randomNumOne == 0 ? speedX / 6f : speedX / 2f) : -(randomNumOne == 0 ? speedX / 6f : speedX / 2f);
        float dx = (positionX + speedX) - positionX;
        float dy = (positionY + speedY) - positionY;
        // atan2 returns -180..180 degrees, so this maps the angle into 0..360.
        angleDegrees = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (angleDegrees < 0) angleDegrees += 360;
        // Adding 360 to a tiny negative angle can round up to exactly 360, and this wraps that to
        // 0.
        if (angleDegrees >= 360) angleDegrees %= 360;

        // imageIndex 0..4 must be valid in all three image arrays. Each source is freed before the
        // next decode, so only one full-size bitmap is held at a time.
        decodedBitmap = BitmapFactory.decodeResource(context.getResources(), AntBugImageSets.bugImages[imageIndex]);
        frameOne = Bitmap.createScaledBitmap(decodedBitmap, bitmapWidth, bitmapHeight, false);
        if (frameOne != decodedBitmap) decodedBitmap.recycle();
        decodedBitmap = null;
        decodedBitmap = BitmapFactory.decodeResource(context.getResources(), AntBugImageSets.bugCrawlImages[imageIndex]);
        frameTwo = Bitmap.createScaledBitmap(decodedBitmap, bitmapWidth, bitmapHeight, false);
        if (frameTwo != decodedBitmap) decodedBitmap.recycle();
        decodedBitmap = null;
        decodedBitmap = BitmapFactory.decodeResource(context.getResources(), AntBugImageSets.bugSmashImages[imageIndex]);
        frameThree = Bitmap.createScaledBitmap(decodedBitmap, bitmapWidth, bitmapHeight, false);
        if (frameThree != decodedBitmap) decodedBitmap.recycle();
        decodedBitmap = null;

    }

    public void recycleBitmaps() {
        if (frameOne != null) {
            frameOne.recycle();
            frameOne = null;
        }
        if (frameTwo != null) {
            frameTwo.recycle();
            frameTwo = null;
        }
        if (frameThree != null) {
            frameThree.recycle();
            frameThree = null;
        }
        // reset() loads new frames, so a recycled sprite is ready to draw again.
        reset();
    }
}
