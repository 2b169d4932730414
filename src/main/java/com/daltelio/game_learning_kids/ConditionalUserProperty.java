package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * A user property set under a condition: its name, value and origin, the event that triggers it
 * and how long it waits and lives.
 */
public final class ConditionalUserProperty {
    public final String name;
    public final Object value;
    public final String origin;
    public final String triggerEventName;
    public final long triggerTimeout;
    public final long timeToLive;
    public final Bundle params;

    public ConditionalUserProperty(String name, Object value, String origin, String triggerEventName, long triggerTimeout, long timeToLive, Bundle params) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.triggerEventName = triggerEventName;
        this.triggerTimeout = triggerTimeout;
        this.timeToLive = timeToLive;
        this.params = params;
    }
}
