package com.daltelio.game_learning_kids;

import java.util.Locale;

public abstract class LocaleDefaults {
    public static final int NO_FLAGS;

    static {
        // Always 0, assigned once when the class loads.
        NO_FLAGS = 0;
        // The instance is discarded; only its construction runs here.
        new Locale("", "");
    }
}
