package com.daltelio.game_learning_kids;

/**
 * The future base of the settable futures (SettableFuture, ResultFuture): everything it does is
 * AbstractFuture's (the atomic value, listeners, waiters, cancellation).
 */
public abstract class FeatureFlags extends AbstractFuture {
}
