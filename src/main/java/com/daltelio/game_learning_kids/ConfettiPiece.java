/*
 * Models one confetti sprite whose sizes come from TempData's shared screen dimensions. The
 * constructor picks one of five drawables at random, together with its matching name, and sets a
 * random targetY larger than startY. It also derives the horizontal limits minX and maxX from the
 * static sDivisor, which every new piece overwrites from the screen height and layer. hide moves a
 * piece to state 1, empties its drawable bounds and counts it once in TempData.pendingCount.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;

public final class ConfettiPiece {
    public static final int BASE_SIZE;
    public static int sDivisor;
    public boolean visible;
    public float width;
    public final Random random;
    public final Rect bounds;
    public int angle;
    public double targetY;
    public int startY;
    public final double minX;
    public final double maxX;
    public final int maxWidth;
    public final int screenWidth;
    public final int screenHeight;
    public int state;
    public int speed;
    public int frame;
    public final String resourceName;
    public final Drawable drawable;
    public int wobbleStep;

    static {
        BASE_SIZE = TempData.baseSize;
        ConfettiPiece.sDivisor = 10;
    }

    public ConfettiPiece(Context context, int startY, int width, int layer) {
        super();
        this.speed = 0;
        this.startY = 0;
        this.frame = 0;
        this.visible = true;
        this.wobbleStep = 0;
        this.width = width;
        this.random = new Random();
        // The divisor is 2 to 4, so integer division adds a quarter to a half of startY; for
        // example, 300 with divisor 3 gives 400. The startY field is set separately, further down.
        this.targetY = startY / (this.random.nextInt(3) + 2) + startY;
        this.state = 0;
        this.maxWidth = BASE_SIZE;
        this.angle = 0;
        this.screenWidth = TempData.screenWidth;
        this.screenHeight = TempData.screenHeight;
        ConfettiPiece.sDivisor = this.screenHeight / 36;
        int offset = 0;
        // Layers 1 to 35 raise the divisor: a height of 720 gives 20 for layer 0 and 24 for layer
        // 6. nextInt needs a positive bound, so an sDivisor under 4 throws
        // IllegalArgumentException.
        if (layer > 0 && layer < 36 && this.screenHeight > 0) {
            ConfettiPiece.sDivisor = this.screenHeight / (36 - layer);
            offset = this.random.nextInt(ConfettiPiece.sDivisor / 4 * 2);
        } else {
            offset = this.random.nextInt(ConfettiPiece.sDivisor / 4 * 2);
        }
        this.minX = (double) (offset - ConfettiPiece.sDivisor / 4);
        int spread = this.random.nextInt(ConfettiPiece.sDivisor);
        // With sDivisor 20, minX ranges from -5 to 4 and maxX is 3 + 10 + 0..19, so 13 to 32.
        this.maxX = (double) (ConfettiPiece.sDivisor / 6 + (ConfettiPiece.sDivisor / 2 + spread));
        new Paint(Paint.ANTI_ALIAS_FLAG).setColor(0xFFFF0000);
        int index = this.random.nextInt(5);
        this.resourceName = ConfettiResources.resourceNames[index];
        this.drawable = ResourceCompatUtils.getDrawableCompat(context, ConfettiResources.drawableIds[index]);
        this.bounds = new Rect();
        this.speed = this.screenHeight / 6;
        this.startY = this.screenHeight / 6;
        // The +1 keeps wobbleStep at least 1; a height of 720 gives 120 / 20 + 1 = 7.
        this.wobbleStep = ((this.screenHeight) / 6) / 20 + 1;
    }

    public final void hide() {
        // Repeat calls return early, so pendingCount rises once per piece.
        if (this.state == 1) {
            return;
        }

        ++TempData.pendingCount;

        // Empty bounds make the drawable cover no area.
        this.bounds.set(0, 0, 0, 0);

        this.drawable.setBounds(this.bounds);

        this.state = 1;
    }

}
