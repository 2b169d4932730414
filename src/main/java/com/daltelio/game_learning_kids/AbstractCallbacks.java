package com.daltelio.game_learning_kids;

/** Simplifies PuzzleCallback by providing empty method bodies. */
public abstract class AbstractCallbacks implements PuzzleCallback {
    @Override
    public void prepare() {}

    @Override
    public void begin() {}

    @Override
    public void finish() {}

    @Override
    public void release() {}
}
