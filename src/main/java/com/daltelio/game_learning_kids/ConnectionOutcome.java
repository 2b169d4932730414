package com.daltelio.game_learning_kids;

/**
 * The answer of a connection or sign-in attempt: its connection result.
 */
public class ConnectionOutcome {
    public final ConnectionResult result;

    public ConnectionOutcome(ConnectionResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ConnectionOutcome{statusCode=" + result.statusCode + ", message=" + result.message + "}";
    }
}
