/*
 * Exception subtype carrying an int kind code alongside its message and an optional KeyedNode
 * cause.
 */
package com.daltelio.game_learning_kids;

public final class KeyedNode
        extends HttpClientException {
    public final int kind;

    public KeyedNode(int kind, String message) {
        super(message);
        this.kind = kind;
    }

    public KeyedNode(int kind, String message, KeyedNode cause) {
        super(message, cause);
        this.kind = kind;
    }
}
