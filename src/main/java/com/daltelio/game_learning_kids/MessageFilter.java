package com.daltelio.game_learning_kids;

/**
 * A filter that tests whether a {@link DataSource2} matches.
 */
public abstract class MessageFilter {

    /**
     * Each flag wraps a distinct single-bit value: 1, 2 and 4.
     */
    public static final FilterFlag FLAG_ONE = new FilterFlag(1);
    public static final FilterFlag FLAG_TWO = new FilterFlag(2);
    public static final FilterFlag FLAG_FOUR = new FilterFlag(4);

    public abstract boolean matches(DataSource2 message);
}
