/*
 * An unchecked exception with a fixed message, for a message missing required fields it cannot
 * name.
 */
package com.daltelio.game_learning_kids;

public final class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
