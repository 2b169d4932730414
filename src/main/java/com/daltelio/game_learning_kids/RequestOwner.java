package com.daltelio.game_learning_kids;

/**
 * The owner of a set of image requests; the owner is the lock its requests are changed under.
 */
public final class RequestOwner {
    public final PendingRequestTracker tracker;

    public RequestOwner(PendingRequestTracker tracker) {
        this.tracker = tracker;
    }
}
