package com.daltelio.game_learning_kids;

/** One event of a crash report: when, of what type, and the app, device and log parts. */
public final class ReportEvent {
    public final Long timestamp;
    public final String type;
    public final EventApp app;
    public final EventDevice device;
    public final EventLog log;

    public ReportEvent(Long timestamp, String type, EventApp app, EventDevice device, EventLog log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
