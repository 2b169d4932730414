package com.daltelio.game_learning_kids;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests used to hash ids.
 */
public abstract class HashUtils {
    /** An MD5 digest, or null when the platform has none. */
    public static MessageDigest newMessageDigest() {
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
                // Tried once more below.
            }
        }
        return null;
    }
}
