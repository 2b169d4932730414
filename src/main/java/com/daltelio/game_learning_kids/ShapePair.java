package com.daltelio.game_learning_kids;

import android.widget.ImageView;

/**
 * A shape slot of the duck game: its background (the drop target) and the shape shown on it.
 */
public final class ShapePair {
    public final ImageView background;
    public final ImageView view;

    public ShapePair(ImageView background, ImageView view) {
        this.background = background;
        this.view = view;
    }
}
