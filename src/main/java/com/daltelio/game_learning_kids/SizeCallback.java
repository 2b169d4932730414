package com.daltelio.game_learning_kids;

/**
 * Told the size a target will show its image at, once that size is known.
 */
public interface SizeCallback {
    void onSizeReady(int width, int height);
}
