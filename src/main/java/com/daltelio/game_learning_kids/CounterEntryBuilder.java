/*
 * Starts each build from CounterEntry's default instance, passed to MessageBuilder.
 */
package com.daltelio.game_learning_kids;

/**
 * Builder of CounterEntry.
 */
public final class CounterEntryBuilder extends MessageBuilder {
    public CounterEntryBuilder() {
        super(CounterEntry.getDefaultInstance());
    }
}
