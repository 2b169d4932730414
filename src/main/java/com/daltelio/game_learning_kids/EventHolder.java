package com.daltelio.game_learning_kids;

/**
 * The analytics event a script edits.
 */
public final class EventHolder {
    public Object event;

    public EventHolder(Object event) {
        this.event = event;
    }
}
