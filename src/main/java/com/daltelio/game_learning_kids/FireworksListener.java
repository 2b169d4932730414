package com.daltelio.game_learning_kids;

/**
 * Start and stop notifications of a fireworks view: one call per burst that starts, one when the
 * view stops; neither call carries any data.
 */
public interface FireworksListener {
    void onBurstStarted();

    /** A stopped view has no burst left to count; listeners that track the stop override this. */
    default void onStopped() {
    }
}
