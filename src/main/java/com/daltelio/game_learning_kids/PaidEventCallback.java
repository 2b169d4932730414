package com.daltelio.game_learning_kids;

/**
 * Told of each paid impression of an ad.
 */
public interface PaidEventCallback {
}
