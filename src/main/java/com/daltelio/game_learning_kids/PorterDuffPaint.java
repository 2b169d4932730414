package com.daltelio.game_learning_kids;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The paint layers and contents draw with; the int form takes Paint flags (1 anti-alias, 2 filter
 * bitmap) and the mode form sets a Porter-Duff transfer mode.
 */
public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint() {
    }

    public PorterDuffPaint(int flags) {
        super(flags);
    }

    public PorterDuffPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public PorterDuffPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
