package com.daltelio.game_learning_kids;

/**
 * Lifecycle hooks a puzzle implements; attach hands it its AnimationHolder2.
 */
public interface PuzzleCallback {
    void attach(AnimationHolder2 controller);
    void prepare();
    void begin();
    void finish();
    void release();
}
