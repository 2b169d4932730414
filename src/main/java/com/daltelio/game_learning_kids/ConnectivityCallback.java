package com.daltelio.game_learning_kids;

/**
 * What a connectivity monitor tells when the network comes back: the requests of the owner are
 * restarted under the owner's lock.
 */
public final class ConnectivityCallback {
    public final Object owner;
    public final Object tracker;

    public ConnectivityCallback(RequestOwner owner, PendingRequestTracker tracker) {
        this.owner = owner;
        this.tracker = tracker;
    }
}
