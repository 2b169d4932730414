package com.daltelio.game_learning_kids;

/**
 * Told when the measurement flags change, for the consent manager it belongs to.
 */
public final class FlagListener {
    public final ConsentManager manager;

    public FlagListener(ConsentManager manager) {
        this.manager = manager;
    }
}
