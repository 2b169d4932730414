/*
 * Gives callers a Locale and an associated source object.
 */
package com.daltelio.game_learning_kids;

import java.util.Locale;

public interface LocaleProvider {
    Object getSource();

    Locale getLocale();
}
