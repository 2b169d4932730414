/*
 * Checked exception that carries only a message string.
 */
package com.daltelio.game_learning_kids;

public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
