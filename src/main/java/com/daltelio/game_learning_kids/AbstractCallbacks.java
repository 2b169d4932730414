package com.daltelio.game_learning_kids;

/** Simplifies PuzzleCallback: every callback keeps PuzzleCallback's default body. */
public abstract class AbstractCallbacks implements PuzzleCallback {
}
