/*
 * Holds ParseResult items and resolves them into their values on the first get(), then caches the
 * result. Double-checked locking on the volatile resolved field makes the resolution run once.
 * Later calls return a read-only view of the cached set, and the pending items are released.
 */
package com.daltelio.game_learning_kids;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet implements ParseResult {

    public volatile Set resolved;
    public volatile Set pending;

    public LazySet(Collection collection) {
        this.resolved = null;
        this.pending = Collections.newSetFromMap(new ConcurrentHashMap());
        this.pending.addAll(collection);
    }

    @Override
    public final Object get() {
        if (this.resolved == null) {
            synchronized(this) {
                if (this.resolved == null) {
                    this.BaseCacheStrategy();
                }
            }
        }
        return Collections.unmodifiableSet(this.resolved);
    }

    // resolves every pending entry into the result set, then drops the pending set
    public final synchronized void BaseCacheStrategy() {
        Set set = Collections.newSetFromMap(new ConcurrentHashMap());
        Iterator iterator = this.pending.iterator();
        while (iterator.hasNext()) {
            // Results go into a set, so equal values from different items collapse into one. A
            // null result throws, because ConcurrentHashMap rejects null keys.
            set.add(((ParseResult)iterator.next()).get());
        }
        this.resolved = set;
        this.pending = null;
    }
}
