package com.daltelio.game_learning_kids;

import android.graphics.drawable.Drawable;

/**
 * A drawable loaded from a resource uri, handed out as a fresh copy on each get().
 */
public final class DrawableHolder extends DrawableResource {
    public DrawableHolder(Drawable drawable) {
        super(drawable);
    }
}
