package com.daltelio.game_learning_kids;

/** Watches the work constraints through the trackers and tells the callback (may be null). */
public final class ConstraintsWatcher {
    public final TrackerSet trackers;
    public final Object callback;

    public ConstraintsWatcher(TrackerSet trackers, Object callback) {
        this.trackers = trackers;
        this.callback = callback;
    }
}
