/*
 * A map whose hash code is computed lazily: every mutating override zeroes hashCache before
 * delegating to ArrayMap, and hashCode asks the superclass again only when the cache is zero.
 */
package com.daltelio.game_learning_kids;

// Caches the hash code; every modification resets the cache.
public final class CachedHashList extends ArrayMap {
    public int hashCache;

    @Override
    public final Object put(Object key, Object value) {
        this.hashCache = 0;
        return super.put(key, value);
    }

    @Override
    public final Object removeAt(int index) {
        this.hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public final void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public final Object setAt(int index, Object value) {
        this.hashCache = 0;
        return super.setAt(index, value);
    }

    @Override
    public final void addAll(IntListMap other) {
        this.hashCache = 0;
        super.addAll(other);
    }

    @Override
    public final int hashCode() {
        // Zero marks an empty cache, so a map whose real hash is 0 is recomputed on every call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }

        return this.hashCache;
    }
}
