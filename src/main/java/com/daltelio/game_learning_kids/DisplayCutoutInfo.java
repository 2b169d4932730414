package com.daltelio.game_learning_kids;

/**
 * A display cutout as InsetsCompat reports it; DisplayCutoutCompat is the one backed by the
 * platform.
 */
public abstract class DisplayCutoutInfo {
    public abstract int getSafeInsetTop();

    public abstract int getSafeInsetBottom();

    public abstract int getSafeInsetLeft();

    public abstract int getSafeInsetRight();
}
