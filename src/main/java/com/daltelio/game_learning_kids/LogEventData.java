package com.daltelio.game_learning_kids;

/**
 * One crash event: when it happened, its type, and the app, device and log parts.
 */
public class LogEventData extends LogEvent {
    public final long timestamp;
    public final String type;
    public final Object app;
    public final Object device;
    public final Object log;

    public LogEventData(long timestamp, String type, Object app, Object device, Object log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
