package com.daltelio.game_learning_kids;

/**
 * Whether a surface's colour is tinted by its elevation, as the theme sets it.
 */
public final class ElevationOverlay {
    public final boolean enabled;

    public ElevationOverlay(boolean enabled) {
        this.enabled = enabled;
    }
}
