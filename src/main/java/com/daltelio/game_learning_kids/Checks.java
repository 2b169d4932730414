/*
 * Guard helpers that hand back their argument when it passes and throw otherwise, so they can wrap
 * an expression inline. mapName looks a name up in one array and returns the entry at the same
 * index in a parallel array.
 */
package com.daltelio.game_learning_kids;

import android.text.TextUtils;

/**
 * State and argument checks, and name mapping.
 */
public abstract class Checks {
    public static String checkNotEmpty(String value) {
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

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Null here is reported as an IllegalStateException, not the NullPointerException that
     * checkNotNull throws.
     */
    public static String checkString(String value) {
        if (value == null) {
            throw new IllegalStateException("null reference");
        }
        return value;
    }

    /** The name at the same place in the second list, or null when the name is not listed. */
    public static String mapName(String name, String[] from, String[] to) {
        checkNotNull(from);
        checkNotNull(to);
        // Only indices present in both arrays are searched, so a name beyond the shorter array
        // counts as not listed.
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            String candidate = from[i];
            // A null name matches a null entry, and if a name appears twice, the first match wins.
            if ((name == null && candidate == null) || (name != null && name.equals(candidate))) {
                return to[i];
            }
        }
        return null;
    }
}
