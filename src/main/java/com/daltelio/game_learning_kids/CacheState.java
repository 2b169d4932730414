package com.daltelio.game_learning_kids;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzdwl;

import java.util.ArrayList;
import java.util.List;

/**
 * The cache of an ad request store: entries keeps at most maxEntries values, dropping the oldest;
 * evictedEntries lists the keys and values dropped so far.
 */
public final class CacheState {
    public static final int DEFAULT_MAX_ENTRIES = 100;

    public final zzdwl store;
    public final int maxEntries;
    public final List<Pair<String, String>> evictedEntries = new ArrayList<>();
    public final EvictingLinkedMap entries;

    public CacheState(zzdwl store) {
        this.store = store;
        this.maxEntries = DEFAULT_MAX_ENTRIES;
        this.entries = new EvictingLinkedMap(this);
    }

    /** Keeps value under key, with the time it was stored. */
    public final synchronized void put(String key, String value) {
        this.entries.put(key, new Pair<>(System.currentTimeMillis(), value));
    }
}
