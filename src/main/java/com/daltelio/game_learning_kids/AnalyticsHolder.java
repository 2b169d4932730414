package com.daltelio.game_learning_kids;

/** Holds the analytics core (as Object) for steps that log through it. */
public final class AnalyticsHolder {
    public final Object analytics;

    public AnalyticsHolder(Object analytics) {
        this.analytics = analytics;
    }
}
