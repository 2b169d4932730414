package com.daltelio.game_learning_kids;

/**
 * Work posted to the client host's handler thread; kind 28 (TokenStorage, ConnectionResult):
 * the service binding was reported: a failed result fails the sign-in, a successful one marks
 * the connection bound.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object result;

    public ResultRunnable(int kind, Object owner, Object result) {
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        TokenStorage storage = (TokenStorage) owner;
        ConnectionResult connectionResult = (ConnectionResult) result;
        if (connectionResult.isSuccess()) {
            storage.busy = true;
        } else {
            storage.failSignIn(connectionResult);
        }
    }
}
