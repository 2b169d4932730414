package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: equal keys name the same cached data, and each key adds its own bytes to the
 * digest that names the data on disk.
 */
public interface BaseListener {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
