/*
 * Holds one animated bitmap's position, scale, rotation and alpha, and renders it. update moves
 * the particle linearly from its start point by elapsed time and then lets each Segment adjust it,
 * while draw builds a matrix from the current fields and paints the bitmap. update returns false
 * once the lifespan has passed, so it is called before draw for each frame.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.List;

public class BitmapParticle {
    public Bitmap bitmap;
    public List segments;
    public long startTime;
    public long lifespan;
    public float currentX;
    public float currentY;
    public float startY;
    public float velocityX = 0.0f;
    public float velocityY = 0.0f;
    public float startX;
    public final Paint paint = new Paint();
    public float scale = 1.0f;
    public final Matrix transform = new Matrix();
    public int pivotY;
    public int pivotX;
    public int alpha = 255;
    public float rotation;

    /**
     * Rotation and scale both pivot on (pivotX, pivotY) in bitmap coordinates and only then is the
     * result moved to the current position, so the order of the post calls matters.
     */
    public final void draw(Canvas canvas) {
        Matrix matrix = this.transform;
        matrix.reset();
        matrix.postRotate(this.rotation, this.pivotX, this.pivotY);
        matrix.postScale(this.scale, this.scale, this.pivotX, this.pivotY);
        matrix.postTranslate(this.currentX, this.currentY);
        Paint paint = this.paint;
        paint.setAlpha(this.alpha);
        canvas.drawBitmap(this.bitmap, matrix, paint);
    }

    /**
     * timeMs and startTime share one unit and the velocities are per that unit; for example startX
     * 10, velocityX 0.5 and 20 elapsed give currentX 10 + 0.5*20 = 20.
     */
    public boolean update(long timeMs) {
        long elapsed = timeMs - this.startTime;
        // A particle whose elapsed time equals its lifespan exactly is still live; only strictly
        // later times end it.
        if (elapsed > this.lifespan) {
            return false;
        }
        this.currentX = this.startX + (this.velocityX * ((float) elapsed)) + ((((float) elapsed) * 0.0f) * ((float) elapsed));
        this.currentY = this.startY + (this.velocityY * ((float) elapsed)) + ((((float) elapsed) * 0.0f) * ((float) elapsed));
        this.rotation = (((float) elapsed) * 0.0f / 1000.0f) + 0.0f;
        // segments must be non-null; an empty list ends the update with only the linear motion
        // applied.
        if (this.segments.size() <= 0) {
            return true;
        }
        // Each Segment gets this particle and the elapsed time and may overwrite fields set above,
        // so segments run after the base motion.
        for (int i = 0; i < this.segments.size(); i++) {
            ((Segment) this.segments.get(i)).apply(this, elapsed);
        }
        return true;
    }
}
