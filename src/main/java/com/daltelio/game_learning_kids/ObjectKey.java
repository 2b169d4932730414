/*
 * Wraps a non-null object as a cache key. Equality and hash code come from the wrapped object. The
 * disk cache digest receives the bytes of its toString.
 */
package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

public final class ObjectKey implements BaseListener {
    public final Object key;

    public ObjectKey(Object key) {
        Preconditions.checkArgumentNotNull(key);
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two unequal keys with the same toString text add the same bytes to the digest.
        messageDigest.update(key.toString().getBytes(BaseListener.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;

            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + key
                + '}';
    }
}
