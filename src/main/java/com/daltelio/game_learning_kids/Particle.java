/*
 * Models one drawable dot that starts at a point with a random size, colour and velocity, then
 * drifts and fades each time update is called until its finished flag becomes 1. The constructor
 * sets all state, update advances position and alpha, and draw paints a circle from the current
 * fields; every mode value runs the same steps.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public final class Particle {
    public final Paint paint;
    public float posX;
    public float posY;
    public double velocityX;
    public double velocityY;
    /**
     * 0 while the particle is live and 1 once it has faded out or hit lifetime; update returns at
     * once when it is 1.
     */
    public int finished;
    /**
     * Whole value from 0 to 19 stored as a float; draw halves it for the radius.
     */
    public final float diameter;
    /**
     * Packed ARGB int whose top byte is the alpha that update lowers.
     */
    public int color;
    public int stepCount;
    public final int lifetime;
    public final int mode;

    public Particle(int x, int y, int mode) {
        this.mode = mode;
        if (mode == 1) {
            this.finished = 0;
            this.posX = (float) x;
            this.posY = (float) y;
            Random random = new Random();
            this.diameter = random.nextInt(20) + 0.0f;
            this.lifetime = 200;
            this.stepCount = 0;
            // nextInt(20) - 10 gives -10 to 9 on each axis.
            int randomX = random.nextInt(20) - 10;
            int randomY = random.nextInt(20) - 10;
            this.velocityX = randomX;
            this.velocityY = randomY;
            // Vectors longer than 10 are cut to 70 percent: (-10, -10) has squared length 200 and
            // becomes (-7, -7), while (6, 8) at exactly 100 is kept.
            if (Math.pow(randomX, 2.0d) + Math.pow(randomY, 2.0d) > 100.0d) {
                this.velocityX *= 0.7d;
                this.velocityY *= 0.7d;
            }
            // Starts opaque at alpha 255, with each RGB channel from 0 to 254 because nextInt
            // excludes its bound.
            this.color = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));
            this.paint = new Paint();
        } else {
            this.finished = 0;
            this.posX = (float) x;
            this.posY = (float) y;
            Random random = new Random();
            this.diameter = random.nextInt(20) + 0.0f;
            this.lifetime = 200;
            this.stepCount = 0;
            int randomX = random.nextInt(20) - 10;
            int randomY = random.nextInt(20) - 10;
            this.velocityX = randomX;
            this.velocityY = randomY;
            if (Math.pow(randomX, 2.0d) + Math.pow(randomY, 2.0d) > 100.0d) {
                this.velocityX *= 0.7d;
                this.velocityY *= 0.7d;
            }
            this.color = Color.argb(255, random.nextInt(255), random.nextInt(255), random.nextInt(255));
            this.paint = new Paint();
        }
    }

    public void draw(Canvas canvas) {
        // The paint takes the packed color, alpha included, before each circle, so the fade shows
        // on screen.
        switch (this.mode) {
            default:
                this.paint.setColor(this.color);
                canvas.drawCircle(this.posX, this.posY, this.diameter / 2.0f, this.paint);
                break;
            case 1:
                this.paint.setColor(this.color);
                canvas.drawCircle(this.posX, this.posY, this.diameter / 2.0f, this.paint);
                break;
        }
    }

    public void update() {
        switch (this.mode) {
            default:
                if (this.finished == 1) {
                    return;
                }
                // Position moves first, so the step that marks the particle finished still shifts
                // it.
                this.posX = (float) (((double) this.posX) + this.velocityX);
                this.posY = (float) (((double) this.posY) + this.velocityY);
                // fade out by lowering the alpha byte of the color
                int newAlpha = (this.color >>> 24) - 2;
                // The unsigned shift gives alpha 0 to 255; from 255 and losing 2 per call, alpha
                // is 1 after 127 updates and the 128th goes below zero, setting finished without
                // storing that colour.
                if (newAlpha <= 0) {
                    this.finished = 1;
                } else {
                    // Masking with 16777215 keeps the RGB bytes and clears alpha, then the reduced
                    // alpha goes back in the top byte; paint alpha is set to match.
                    this.color = (this.color & 16777215) + (newAlpha << 24);
                    this.paint.setAlpha(newAlpha);
                    this.stepCount++;
                }
                // stepCount grows only while alpha stays positive, so with the 255 start and step
                // of 2 it reaches at most 127 here.
                if (this.stepCount >= this.lifetime) {
                    this.finished = 1;
                    break;
                }
                break;
            case 1:
                if (this.finished == 1) {
                    return;
                }
                this.posX = (float) (((double) this.posX) + this.velocityX);
                this.posY = (float) (((double) this.posY) + this.velocityY);
                newAlpha = (this.color >>> 24) - 2;
                if (newAlpha <= 0) {
                    this.finished = 1;
                } else {
                    this.color = (this.color & 16777215) + (newAlpha << 24);
                    this.paint.setAlpha(newAlpha);
                    this.stepCount++;
                }
                if (this.stepCount >= this.lifetime) {
                    this.finished = 1;
                    break;
                }
                break;
        }
    }
}
