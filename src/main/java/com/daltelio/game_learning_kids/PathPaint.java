package com.daltelio.game_learning_kids;

import android.graphics.Paint;
import android.graphics.Path;

public final class PathPaint {

    public final Path path;

    public final Paint paint;

    public boolean visible;

    public boolean finished;

    /**
     * A new path starts visible and unfinished.
     */
    public PathPaint(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
        this.visible = true;
        this.finished = false;
    }
}
