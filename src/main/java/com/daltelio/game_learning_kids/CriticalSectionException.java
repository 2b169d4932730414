package com.daltelio.game_learning_kids;

/** The event store's critical section could not be entered (the database stayed locked). */
public final class CriticalSectionException extends RuntimeException {
    public CriticalSectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
