/*
 * Builder for EntryListMessage2, seeded with that message's shared default instance.
 */
package com.daltelio.game_learning_kids;

/**
 * Builder of EntryListMessage2.
 */
public final class EntryListBuilder extends MessageBuilder {
    public EntryListBuilder() {
        super(EntryListMessage2.getDefaultInstance());
    }
}
