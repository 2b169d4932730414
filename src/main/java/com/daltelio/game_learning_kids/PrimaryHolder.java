package com.daltelio.game_learning_kids;

/**
 * Holds the measurement service the consent tasks act on.
 */
public final class PrimaryHolder {
    public final ConsentManager manager;

    public PrimaryHolder(ConsentManager manager) {
        this.manager = manager;
    }
}
