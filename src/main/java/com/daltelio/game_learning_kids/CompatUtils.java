package com.daltelio.game_learning_kids;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Helpers over platform classes.
 */
public final class CompatUtils {
    private CompatUtils() {
    }

    /**
     * The first, most preferred locale of the list, or null for an empty list.
     */
    public static Locale getLocale(LocaleList localeList) {
        return localeList.isEmpty() ? null : localeList.get(0);
    }
}
