package com.daltelio.game_learning_kids;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The response cache of the request queue, kept under the folder its supplier names. Entries are
 * held by key; a key never stored is a miss.
 */
public final class DiskRequestCache {
    public final MusicPlayer directorySupplier;
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public DiskRequestCache(MusicPlayer directorySupplier) {
        this.directorySupplier = directorySupplier;
    }

    public final synchronized Object get(String key) {
        return this.entries.get(key);
    }

    public final synchronized void put(String key, Object entry) {
        this.entries.put(key, entry);
    }
}
