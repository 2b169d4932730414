package com.daltelio.game_learning_kids;

/**
 * The flag part of an event-state update: whether the version is visible and enabled. A null
 * leaves the stored bit as it is.
 */
public class EventValues {
    public final Boolean visible;
    public final Boolean enabled;

    public EventValues(Boolean visible, Boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
    }
}
