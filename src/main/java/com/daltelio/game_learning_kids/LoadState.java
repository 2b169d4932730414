package com.daltelio.game_learning_kids;

/**
 * There are only two states, and NOT_READY is declared first, so it has ordinal 0.
 */
public enum LoadState {
    NOT_READY,

    READY
}
