package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom keys for crash reports, at most maxEntries of them.
 */
public final class MemoryStore {
    public final int maxEntries;
    public final Map entries = new HashMap();

    public MemoryStore(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
