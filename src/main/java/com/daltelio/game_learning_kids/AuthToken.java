package com.daltelio.game_learning_kids;

/**
 * The auth token of this app installation that a config fetch sends, with its lifetime.
 */
public final class AuthToken {
    public final String token;
    public final long expiresInSecs;
    public final long creationTimestamp;

    public AuthToken(String token, long expiresInSecs, long creationTimestamp) {
        this.token = token;
        this.expiresInSecs = expiresInSecs;
        this.creationTimestamp = creationTimestamp;
    }
}
