/*
 * Size-limited LRU cache whose behaviour is chosen by the constructor and stored in kind. Kind 0
 * takes a size limit, weighs each Resource by byteCount, and reports removals to the owner's
 * resourceListener. Kind 1 holds up to 500 entries, each weighed as 1, and returns evicted keys to
 * PooledEntry.POOL. trimMemory shrinks either kind according to a pressure level.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayDeque;

public final class LruMemoryCache extends SizeLimitedLruCache {
    public final int kind;
    public Object owner;

    public LruMemoryCache(CacheOwner cacheOwner) {
        super(500L);
        this.kind = 1;
        this.owner = cacheOwner;
    }

    public LruMemoryCache(long j) {
        super(j);
        this.kind = 0;
    }

    @Override
    public final int sizeOf(Object obj) {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) obj;
                // A null value still counts as 1, so every entry uses part of the limit.
                return resource != null ? resource.byteCount() : 1;
            default:
                return 1;
        }
    }

    @Override
    public final void entryRemoved(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BaseListener baseListener = (BaseListener) obj;
                Resource resource = (Resource) obj2;
                MarkerInterface4 markerInterface4 = (MarkerInterface4) this.owner;
                // Removal is reported only when an owner is set and a value is present.
                if (markerInterface4 != null && resource != null) {
                    ((MarkerImpl) markerInterface4).resourceListener.notifyRemoved(resource, true);
                    return;
                }
                return;
            default:
                // Evicted keys go back to the shared pool for reuse.
                PooledEntry pooledEntry = (PooledEntry) obj;
                ArrayDeque arrayDeque = PooledEntry.POOL;
                synchronized (arrayDeque) {
                    arrayDeque.offer(pooledEntry);
                }
                return;
        }
    }

    public final void trimMemory(int level) {
        // Level 40 and above empties the cache. Level 15, or 20 to 39, trims to half the current
        // limit, so 500 becomes 250. Every other level leaves the cache unchanged.
        if (level >= 40) {
            trimToSize(0);
        } else if (level >= 20 || level == 15) {
            long j;
            synchronized (this) {
                j = this.maxSize;
            }
            trimToSize(j / 2);
        }
    }
}
