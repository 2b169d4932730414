/*
 * Captures the arguments of one event-logging call so it can be handed on as a Runnable and
 * replayed later; run passes the stored values unchanged, in the same order, to AnalyticsCore2's
 * logEvent.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Forwards an event to {@link AnalyticsCore2#logEvent} when run.
 * The {@code pendingKey} argument is always {@code null}.
 */
public final class DelayedEventRunnable implements Runnable {
    public final AnalyticsCore2 logger;
    public final String eventName;
    public final String eventCategory;
    public final long timestamp;
    public final Bundle params;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final String pendingKey;

    /**
     * Nothing is checked here; the Bundle reference is stored as given, so changes the caller
     * makes to it before run executes are what get logged.
     */
    public DelayedEventRunnable(AnalyticsCore2 logger, String eventName, String eventCategory,
                               long timestamp, Bundle params, boolean flagOne, boolean flagTwo,
                               boolean flagThree) {
        this.logger = logger;
        this.eventName = eventName;
        this.eventCategory = eventCategory;
        this.timestamp = timestamp;
        this.params = params;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.pendingKey = null;
    }

    @Override
    public final void run() {
        logger.logEvent(eventName, eventCategory, timestamp, params, flagOne, flagTwo, flagThree, pendingKey);
    }
}
