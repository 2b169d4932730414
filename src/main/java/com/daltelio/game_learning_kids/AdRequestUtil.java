package com.daltelio.game_learning_kids;

/**
 * The ads client's utilities, as the SDK holder keeps them.
 */
public final class AdRequestUtil extends CacheStore {
}
