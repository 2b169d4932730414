/*
 * Holds one event's name, timestamp and parameter map as a value, so snapshots compare by content:
 * equals requires all three to match, and hashCode folds the same three together so equal
 * snapshots hash alike.
 */
package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;

/**
 * An event as the event editing rules see it: its name, time and parameters.
 */
public final class EventSnapshot {
    public final String name;
    public final long timestamp;
    public final Map params;

    public EventSnapshot(String name, long timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        // A null map becomes an empty HashMap, so equals and hashCode can use params without a
        // null check.
        this.params = params == null ? new HashMap() : params;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EventSnapshot)) {
            return false;
        }
        EventSnapshot snapshot = (EventSnapshot) other;
        return this.timestamp == snapshot.timestamp && this.name.equals(snapshot.name) && this.params.equals(snapshot.params);
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31 + (int) (this.timestamp ^ (this.timestamp >>> 32))) * 31 + this.params.hashCode();
    }
}
