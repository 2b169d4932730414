package com.daltelio.game_learning_kids;

/**
 * A cache that can be emptied; each subclass says how.
 */
public abstract class KeyedCacheBase {
    public abstract void reset();
}
