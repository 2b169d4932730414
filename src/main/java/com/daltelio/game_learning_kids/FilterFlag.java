package com.daltelio.game_learning_kids;

/**
 * One bit of a message filter; flags combine by or-ing their values.
 */
public final class FilterFlag {
    public final int value;

    public FilterFlag(int value) {
        this.value = value;
    }

    public final boolean isSetIn(int flags) {
        return (flags & value) != 0;
    }
}
