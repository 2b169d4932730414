/*
 * Immutable holder for a single string value.
 */
package com.daltelio.game_learning_kids;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
