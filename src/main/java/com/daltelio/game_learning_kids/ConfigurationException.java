/*
 * Unchecked exception holding a message, and optionally the reflective operation failure that
 * caused it.
 */
package com.daltelio.game_learning_kids;

public final class ConfigurationException extends RuntimeException {
    public ConfigurationException(String message) {
        super(message);
    }

    public ConfigurationException(String message, ReflectiveOperationException cause) {
        super(message, cause);
    }
}
