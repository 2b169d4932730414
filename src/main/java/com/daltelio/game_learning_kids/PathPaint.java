package com.daltelio.game_learning_kids;

import android.graphics.Paint;
import android.graphics.Path;

public final class PathPaint {

    public final Path path;

    public final Paint paint;

    public boolean visible;

    public boolean dirty;

    /**
     * A new path starts visible and not yet matched (dirty is set once its line is matched).
     */
    public PathPaint(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
        this.visible = true;
        this.dirty = false;
    }
}
