package com.daltelio.game_learning_kids;

/**
 * Told when the user's consent changes, for the consent manager it belongs to.
 */
public final class ConsentListener {
    public final ConsentManager manager;

    public ConsentListener(ConsentManager manager) {
        this.manager = manager;
    }
}
