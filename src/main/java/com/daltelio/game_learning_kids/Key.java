package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

/**
 * A cache key: it writes what identifies it into a digest (OooO0O0); equal keys write the same
 * bytes.
 */
public interface Key {
    void OooO0O0(MessageDigest messageDigest);
}
