package com.daltelio.game_learning_kids;

/** The HTTP client's default cookie store: it keeps no cookies. */
public interface HelperDefaults {
    AppHelper DEFAULT = new AppHelper(null);
}
