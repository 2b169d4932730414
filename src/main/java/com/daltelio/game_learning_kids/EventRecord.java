package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Mutable data holder with no checks. Fields stay null, zero or false until assigned.
 */
public final class EventRecord {
    public long id;
    public Object contextId;
    public AppSettings event;
    public long count;
    public ErrorCode reason;

    public EventRecord() {
    }

    /**
     * An event as stored: its row id, the context it belongs to and the event itself.
     */
    public EventRecord(long id, Object contextId, AppSettings event) {
        this.id = id;
        this.contextId = contextId;
        this.event = event;
    }

    /**
     * count events named name dropped for reason.
     */
    public EventRecord(String name, long count, ErrorCode reason) {
        this.name = name;
        this.count = count;
        this.reason = reason;
    }

    public String origin;

    public String name;

    public String source;

    public Object value;
    public String category;
    public long timestamp;
    public String expiredEventName;
    public Bundle expiredParams;
    public String triggerEventName;
    public Bundle triggerParams;
    public long creationTime;
    public long timeToLive;
    public Bundle params;
    public long triggerTimeout;
    public boolean active;
}
