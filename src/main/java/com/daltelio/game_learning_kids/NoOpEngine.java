package com.daltelio.game_learning_kids;

/**
 * The flag passed in is neither stored nor used.
 */
public final class NoOpEngine implements Engine {
    public NoOpEngine(ClosableFlag closableFlag) {
    }
}
