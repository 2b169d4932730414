package com.daltelio.game_learning_kids;

/**
 * The event model the crash encoders register.
 */
public final class LogEventModelImpl extends LogEventData {
    public LogEventModelImpl(long timestamp, String type, Object app, Object device, Object log) {
        super(timestamp, type, app, device, log);
    }
}
