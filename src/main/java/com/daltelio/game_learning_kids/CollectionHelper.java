package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.List;

/**
 * List and map helpers of the make-pair screen. They are RandomUtil's helpers under other names,
 * so they call RandomUtil's bodies.
 */
public final class CollectionHelper {

    /** Adds value to list. */
    public static void addToList(Object value, List list) {
        RandomUtil.addToList(value, list);
    }

    /**
     * Stores key -> value and hands back nextKey, so calls can be nested to fill a map pair by
     * pair.
     */
    public static int putPair(int value, HashMap map, int key, int nextKey) {
        return RandomUtil.putAndReturn(value, map, key, nextKey);
    }
}
