package com.daltelio.game_learning_kids;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics event on its way to a backend: the transport name, an optional code, the payload,
 * the wall and uptime clocks at the event, and string metadata. It is its own builder: toBuilder
 * gives a copy that put changes and build copies again.
 */
public final class AppSettings {
    public String transportName;
    public Integer code;
    public byte[] payload;
    public long eventMillis;
    public long uptimeMillis;
    public final Map metadata = new HashMap();

    public AppSettings toBuilder() {
        AppSettings copy = new AppSettings();
        copy.transportName = this.transportName;
        copy.code = this.code;
        copy.payload = this.payload;
        copy.eventMillis = this.eventMillis;
        copy.uptimeMillis = this.uptimeMillis;
        copy.metadata.putAll(this.metadata);
        return copy;
    }

    public AppSettings put(String key, String value) {
        this.metadata.put(key, value);
        return this;
    }

    public AppSettings build() {
        if (this.transportName == null) {
            throw new IllegalStateException("Missing required properties: transportName");
        }
        return toBuilder();
    }
}
