package com.daltelio.game_learning_kids;

/**
 * One event of a crash session: time, type, and the app, device and log parts.
 */
public final class EventModelImpl extends EventModel {
    public final long timestamp;
    public final String type;
    public final Object app;
    public final Object device;
    public final Object log;

    public EventModelImpl(long timestamp, String type, Object app, Object device, Object log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
