/*
 * Fail-fast argument guards that return the checked value, so a check can wrap an assignment or
 * argument inline.
 */
package com.daltelio.game_learning_kids;

import android.text.TextUtils;

/**
 * Argument checks that fail fast with IllegalArgumentException or NullPointerException.
 */
public abstract class ArgumentChecks {
    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for both null and "", so either one throws.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
