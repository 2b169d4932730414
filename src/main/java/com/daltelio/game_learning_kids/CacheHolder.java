/*
 * Process-wide singleton that holds one shared LruCache2 built with 20.
 */
package com.daltelio.game_learning_kids;

public final class CacheHolder {

    public static final CacheHolder INSTANCE = new CacheHolder();

    public final LruCache2 cache = new LruCache2(20);

}
