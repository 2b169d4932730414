package com.daltelio.game_learning_kids;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** A drawn layer of an animation: it draws itself at the progress it was set to (0 to 1). */
public abstract class ProgressLayer {
    public float progress;

    public void setProgress(float progress) {
        this.progress = Math.max(0.0f, Math.min(1.0f, progress));
    }

    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
