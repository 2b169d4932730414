package com.daltelio.game_learning_kids;

/**
 * Receives the app instance id as a bundle, under "r".
 */
public interface IdReceiver extends BundleCallback {
}
