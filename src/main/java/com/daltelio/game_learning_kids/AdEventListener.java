package com.daltelio.game_learning_kids;

/**
 * Marks an ad listener that also takes the ad's app events; it adds no methods.
 */
public interface AdEventListener {
}
