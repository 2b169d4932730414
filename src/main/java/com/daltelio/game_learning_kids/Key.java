package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

/**
 * A cache key: it writes what identifies it into a digest (updateDiskCacheKey); equal keys write
 * the same bytes.
 */
public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
