package com.daltelio.game_learning_kids;

/**
 * Freezes and merges the list fields of messages, addressed by Unsafe field offset. The two
 * operations each have two names; subclasses override one of each pair, and the other name falls
 * through to it.
 */
public abstract class ListFieldSchema {
    public void makeImmutableListAt(long offset, Object message) {
        markImmutable(offset, message);
    }

    public void markImmutable(long offset, Object message) {
        makeImmutableListAt(offset, message);
    }

    /**
     * Appends the list at offset in other to the one in message.
     */
    public void mergeListsAt(Object message, long offset, Object other) {
        mergeField(message, offset, other);
    }

    public void mergeField(Object message, long offset, Object other) {
        mergeListsAt(message, offset, other);
    }
}
