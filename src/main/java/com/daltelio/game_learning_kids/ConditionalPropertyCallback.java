package com.daltelio.game_learning_kids;

/**
 * Receives the conditional user properties the service returns, as a bundle; null when the call
 * could not be made.
 */
public interface ConditionalPropertyCallback extends BundleCallback {
}
