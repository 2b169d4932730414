/*
 * Immutable triple of a string key, a string value and a boolean flag, all set once by the
 * constructor.
 */
package com.daltelio.game_learning_kids;

public final class StringFlagPair {
    public final String key;
    public final String value;
    public final boolean enabled;

    public StringFlagPair(String key, String value, boolean enabled) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }
}
