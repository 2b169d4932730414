/*
 * Combines a source key and a signature key into one cache key. Both feed the disk-cache digest,
 * source first, and both must be equal for two keys to match.
 */
package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
    public final Key signature;
    public final Key sourceKey;

    public DataCacheKey(Key key, Key key2) {
        this.sourceKey = key;
        this.signature = key2;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order counts: source bytes then signature bytes, so swapping the calls would change
        // every digest.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey dataCacheKey = (DataCacheKey) obj;
        if (this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: sourceKey hash 2 and signature hash 5 give 5 + 2 * 31 = 67.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
