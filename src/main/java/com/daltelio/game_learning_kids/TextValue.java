/*
 * Immutable wrapper around one string, which may be null, compared and hashed by that string
 * alone.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

public final class TextValue implements ClientOptions {
    public static final TextValue EMPTY = new TextValue(null);

    public final String value;

    public TextValue(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        return TempData.areEqual(this.value, ((TextValue) obj).value);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element is 31 plus the string's hash, or 31 for the null value
        // of EMPTY.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
