package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Mutable data holder with no checks. Fields stay null, zero or false until assigned.
 */
public final class EventRecord {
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
