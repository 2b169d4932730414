/*
 * Signals a throttled fetch as an HttpClientException, and supplies a default message when none is
 * given.
 */
package com.daltelio.game_learning_kids;

public final class ThrottledFetchException extends HttpClientException {
    public ThrottledFetchException(String str) {
        super(str);
    }

    public ThrottledFetchException() {
        super("Fetch was throttled.");
    }
}
