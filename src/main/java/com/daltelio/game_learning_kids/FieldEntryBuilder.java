/*
 * Builds a FieldEntry message, starting from its default instance.
 */
package com.daltelio.game_learning_kids;

/**
 * Builder of FieldEntry.
 */
public final class FieldEntryBuilder extends MessageBuilder {
    public FieldEntryBuilder() {
        super(FieldEntry.getDefaultInstance());
    }
}
