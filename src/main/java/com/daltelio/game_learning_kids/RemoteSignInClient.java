package com.daltelio.game_learning_kids;

/**
 * Stand-in for the Play services sign-in client. This app ships no Play services sign-in, so a
 * sign-in always fails with code 4 (sign-in required), reported to the listener.
 */
public final class RemoteSignInClient {
    public static final int SIGN_IN_REQUIRED = 4;
    public boolean connected;

    public final void signIn(ConnectionFailureListener listener) {
        this.connected = false;
        listener.onConnectionFailed(new ConnectionOutcome(new ConnectionResult(SIGN_IN_REQUIRED)));
    }

    public final void disconnect() {
        this.connected = false;
    }
}
