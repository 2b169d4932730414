package com.daltelio.game_learning_kids;

/**
 * The owner of a cache of model keys (see LruMemoryCache's kind 1).
 */
public interface CacheOwner {
}
