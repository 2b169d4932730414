package com.daltelio.game_learning_kids;

/**
 * The owner of event-state builders; its payload is the ServiceHub they read their settings from.
 */
public class Owner {
    public final Object payload;

    public Owner(Object payload) {
        this.payload = payload;
    }
}
