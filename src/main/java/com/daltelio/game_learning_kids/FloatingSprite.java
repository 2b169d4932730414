/*
 * Holds one randomly set-up bug sprite. The constructor and reset pick a side, size, start
 * position, speed, tint and image set from shared screen values in AntGameSettings. loadFrames
 * then scales and signs the speeds, works out a heading angle and decodes three scaled frames.
 * updateBounds turns the position into a square hit box or marks the sprite angry, and release
 * frees the sound and frames before reset rebuilds them. The two speed ranges are static, so each
 * new sprite overwrites them for all others.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;

public final class FloatingSprite
{
  private static final int IDLE = 0;
  private static final int ANGRY = 2;
  public static int maxYSpeedRange = 10;
  public static int maxXSpeedRange = 10;
  public final Context appContext;
  public final Random random;
  public Matrix transformMatrix;
  public final Rect hitBounds;
  public int color;
  public float velocityX;
  public float velocityY;
  public float baseX;
  public float posX;
  public boolean movingLeft;
  public boolean movingUp;
  public boolean isVisible;
  public int width;
  public int height;
  public int hitRadius;
  public int sizeUnit = 10;
  public int state;
  public int lifeSpan = 50;
  public int maxHeight;
  public float rotationAngle;
  public int tickCount = 0;
  public final Paint paint;
  public int frameIndex;
  public final AntGameSettings screen;
  public final SoundPlayer soundManager;
  public Bitmap frameBitmap1;
  public Bitmap frameBitmap2;
  public Bitmap frameBitmap3;
  public boolean flipX;
  public int bounceLimit;
  public final Drawable hintArrow;
  public Bitmap decodedBitmap;

  public FloatingSprite(Context context, int baseSize)
  {
    this.bounceLimit = 0;
    this.frameIndex = 0;
    this.rotationAngle = 0.0F;
    this.hitRadius = 0;
    this.isVisible = false;
    this.movingLeft = true;
    this.flipX = true;
    this.movingUp = true;
    this.maxHeight = 0;

    this.appContext = context;
    this.random = new Random();

    this.soundManager = SoundPlayer.create(context);

    /* Init X and Y directions */
    maxYSpeedRange = AntGameSettings.dialogHeight / (random.nextInt(20) + 70);
    // With dialogHeight 1000, the Y range above is 11 to 14 and this X range is 5 to 8. A range of
    // 0 would make nextInt below throw, so dialogHeight must be at least 179.
    maxXSpeedRange = AntGameSettings.dialogHeight / (random.nextInt(60) + 120);
    movingLeft = random.nextBoolean();
    movingUp = random.nextBoolean();

    hitBounds = new Rect();

    // hitRadius is the side of the square hit box built in updateBounds; a baseSize under 6 makes
    // it 0.
    hitRadius = baseSize / 6;
    hintArrow = ResourceCompatUtils.getDrawableCompat(context, R.drawable.hint_arrow);
    // Sprites moving left start at retryCount and the others start at 0, so the signed X speed
    // from loadFrames carries each away from its start.
    if (movingLeft)
      baseX = AntGameSettings.retryCount;
    else
      baseX = 0;

    state = IDLE;

    // Set Bug Size
    if (random.nextInt(3) == 0)
      width = (AntGameSettings.collapseLimit - (AntGameSettings.collapseLimit / (random.nextInt(3) + 2)));
    else
      width = (AntGameSettings.collapseLimit);
    // One draw in three shrinks the size by a half, a third or a quarter, so collapseLimit 120
    // gives 60, 80 or 90. The sprite is square, and width must be positive for the scaling in
    // loadFrames.
    height = width;
    // The start lies 1/20 to 1/27 of dialogHeight beyond an edge: below 0 when movingUp, past
    // dialogHeight otherwise. dialogHeight 1000 gives -50 to -37, or 1050 to 1037.
    if (movingUp)
      posX = (-AntGameSettings.dialogHeight / (random.nextInt(8) + 20));
    else
      posX = (AntGameSettings.dialogHeight + (AntGameSettings.dialogHeight / (random.nextInt(8) + 20)));

    /* Init X and Y Speed */
    velocityY = random.nextInt(maxYSpeedRange) + 3;
    // Raw speeds run from 3 to range plus 2; loadFrames later cuts and signs them.
    velocityX = random.nextInt(maxXSpeedRange) + 3;

    // maxHeight is set only here, so reset keeps grading bounce limits against this sprite's first
    // X range.
    maxHeight = maxXSpeedRange + 2;

    // nextInt(255) gives each channel 0 to 254 at full alpha.
    color = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));
    paint = new Paint();
    paint.setColor(color);

    /* Init Frame Images */
    frameIndex = random.nextInt(5);

    screen = new AntGameSettings();
    // Must run before loadFrames, since the bounce limit is graded on the undivided velocityX.
    updateBounceLimit();

    loadFrames();
  }

  private void calculateRotation()
  {
    var deltaX = (baseX + velocityX) - baseX;
    var deltaY = (posX + velocityY) - posX;
    // atan2 takes the X step first, so 0 degrees means pure Y motion and an X-only step of 1 gives
    // 90. Negative results wrap, so -90 becomes 270.
    float rotation = (float) Math.toDegrees(Math.atan2(deltaX, deltaY));
    this.rotationAngle = (rotation < 0) ? rotation + 360 : rotation;
    if (rotationAngle >= 360)
      rotationAngle = (rotationAngle % 360);
  }

  public final void loadFrames()
  {
    // One draw sets both divisors, so X and Y slow by the same factor, 6 or 2: speed 9 becomes 1.5
    // or 4.5. Each call divides the current speeds again, so it is run right after they are drawn.
    var select = random.nextInt(2);
    if (movingLeft) {
      velocityX = (select == 0) ? (velocityX / 6) : (velocityX / 2);
      // X is negated for left movement and Y when not moving up, matching the start edges chosen
      // earlier.
      velocityX = -velocityX;
    } else
      velocityX = (select == 0) ? (velocityX / 6) : (velocityX / 2);

    if (movingUp)
      velocityY = (select == 0) ? (velocityY / 6) : (velocityY / 2);
    else {
      velocityY = (select == 0) ? (velocityY / 6) : (velocityY / 2);
      velocityY = -velocityY;
    }
    calculateRotation();

    decodedBitmap = BitmapFactory.decodeResource(appContext.getResources(), AntBugImageSets.bugImages[frameIndex]);
    // createScaledBitmap can return the source itself when it already has the target size, so the
    // source is recycled only when a new bitmap came back. Each of the three arrays needs at least
    // five entries for frameIndex 0 to 4.
    frameBitmap1 = Bitmap.createScaledBitmap(decodedBitmap, width, height, false);
      if (frameBitmap1 != decodedBitmap) decodedBitmap.recycle();
      decodedBitmap = null;
      decodedBitmap = BitmapFactory.decodeResource(appContext.getResources(), AntBugImageSets.bugCrawlImages[frameIndex]);
      frameBitmap2 = Bitmap.createScaledBitmap(decodedBitmap, width, height, false);
      if (frameBitmap2 != decodedBitmap) decodedBitmap.recycle();
      decodedBitmap = null;
      decodedBitmap = BitmapFactory.decodeResource(appContext.getResources(), AntBugImageSets.bugSmashImages[frameIndex]);
      frameBitmap3 = Bitmap.createScaledBitmap(decodedBitmap, width, height, false);
      if (frameBitmap3 != decodedBitmap) decodedBitmap.recycle();
      decodedBitmap = null;

  }

  /**
   * Redraws the same values as the constructor, except maxHeight and the static speed ranges. The
   * new color is not passed to paint here.
   */
  public final void reset() {
    movingLeft = random.nextBoolean();
    movingUp = random.nextBoolean();

    lifeSpan = 50;

    if (movingLeft)
      baseX = AntGameSettings.retryCount;
    else
      baseX = 0;

    // Set Bug Size
    if (random.nextInt(3) == 0) {
      width = (AntGameSettings.collapseLimit - (AntGameSettings.collapseLimit / (random.nextInt(3) + 2)));
    } else
      width = (AntGameSettings.collapseLimit);
    height = width;

    // Set X and Y Directions
    if (movingUp)
      posX = (-AntGameSettings.dialogHeight / (random.nextInt(8) + 20));
    else
      posX = (AntGameSettings.dialogHeight + (AntGameSettings.dialogHeight / (random.nextInt(8) + 20)));

    state = IDLE;

    // Set X and Y Speed
    velocityY = random.nextInt(maxYSpeedRange) + 3;
    velocityX = random.nextInt(maxXSpeedRange) + 3;

    // Set Bug Color
    color = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));

    frameIndex = random.nextInt(5);
    updateBounceLimit();
    loadFrames();
  }

  public final void updateBounceLimit() {
    double percentage = 0;
    // Faster sprites get a smaller share of maxHeight. With maxHeight 10, velocityX 9 gives 10
    // percent, so bounceLimit 1; 6 gives 30 percent, so 3; and 4 gives 90 percent, so 9. The cast
    // truncates.
    if (velocityX >= maxHeight * 0.80)
      percentage = 0.10;
    else if (velocityX >= maxHeight * 0.50) {
      if (velocityX < maxHeight * 0.80)
        percentage = 0.30;
    } else
      percentage = 0.90;

    bounceLimit = (int) (maxHeight * percentage);
  }

  public final void updateBounds() {
    // Only while retryShown is set does the sprite get a hit box and become visible; otherwise it
    // turns ANGRY and its box and visibility stay as they were.
    if (AntGameSettings.retryShown) {
      // The box is a hitRadius-sided square with posX as left and baseX as top.
      if (hitBounds != null)
        hitBounds.set((int) posX, (int) baseX,
                (int) (posX + hitRadius),
                (int) (baseX + hitRadius));

      isVisible = true;
    } else
      state = ANGRY;

  }

  public final void release() {
    if (soundManager != null)
      soundManager.release();

    if (frameBitmap1 != null)
    {
      frameBitmap1.recycle();
      frameBitmap1 = null;
    }

    if (frameBitmap2 != null)
    {
      frameBitmap2.recycle();
      frameBitmap2 = null;
    }

    if (frameBitmap3 != null)
    {
      frameBitmap3.recycle();
      frameBitmap3 = null;
    }
    // reset decodes fresh frames, so the sprite can be drawn again after release.
    reset();
  }
}
