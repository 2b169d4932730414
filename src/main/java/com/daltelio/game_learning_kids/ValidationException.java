/*
 * Checked exception that carries only a message, which it passes to Exception.
 */
package com.daltelio.game_learning_kids;

public final class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
