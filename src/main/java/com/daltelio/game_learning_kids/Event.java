package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event waiting to be sent by a transport backend: the transport it goes to, its
 * payload, when it happened, and metadata the backend adds.
 */
public final class Event {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final Map<String, String> metadata;

    public Event(String transportName, byte[] payload, long eventMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.metadata = new HashMap<>(metadata);
    }

    /** A copy of this event with one more metadata entry. */
    public final Event withMetadata(String key, String value) {
        Map<String, String> copy = new HashMap<>(metadata);
        copy.put(key, value);
        return new Event(transportName, payload, eventMillis, copy);
    }
}
