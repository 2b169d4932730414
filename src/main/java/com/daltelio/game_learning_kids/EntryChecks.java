package com.daltelio.game_learning_kids;

/**
 * Checks on a map field's entry metadata.
 */
public final class EntryChecks {
    private EntryChecks() {
    }

    public static Object requireEntry(Object entry) {
        if (entry == null) {
            throw new NullPointerException("map entry metadata");
        }
        return entry;
    }
}
