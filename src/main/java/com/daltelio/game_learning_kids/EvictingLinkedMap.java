package com.daltelio.game_learning_kids;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/** A linked map which enforces a maximum number of entries and remembers removed entries. */
public final class EvictingLinkedMap extends LinkedHashMap {
  public final CacheState store;

  public EvictingLinkedMap(CacheState store) {
    this.store = store;
  }

  @Override
  public final boolean removeEldestEntry(Map.Entry eldest) {
    // Runs after each insertion, so the size exceeds maxEntries by one at most; the store lock
    // guards both the limit and the evicted list.
    synchronized (store) {
      if (this.size() <= store.maxEntries) return false;
      // The evicted key and the second half of its value pair are recorded before the map drops
      // the entry.
      store.evictedEntries.add(new Pair<>((String) eldest.getKey(), (String) ((Pair) eldest.getValue()).second));
      return this.size() > store.maxEntries;
    }
  }
}
