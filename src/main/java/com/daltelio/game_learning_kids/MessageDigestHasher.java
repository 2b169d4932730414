/*
 * Pairs a given MessageDigest with a ReleaseGuard created once per instance; getState returns that
 * same guard every time.
 */
package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

public final class MessageDigestHasher implements StatefulSink {
    public final MessageDigest digest;
    public final ReleaseGuard releaseGuard = new ReleaseGuard();

    public MessageDigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final ReleaseGuard getState() {
        return releaseGuard;
    }
}
