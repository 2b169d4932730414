/*
 * A single shared BaseListener whose cache-key update adds nothing to the digest and whose text
 * form is fixed.
 */
package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

public final class EmptySignature implements BaseListener {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
