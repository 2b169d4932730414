/*
 * Groups four final values set once by the constructor: a profile pair, an item list, a config
 * holder and a label.
 */
package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.List;

public final class SettingsSnapshot {
    public static final int EMPTY_COUNT = 0;
    public final LongPair profile;
    public final List items;
    public final ObjectHolder config;
    public final String label;

    public SettingsSnapshot(LongPair profile, List items, ObjectHolder config, String label) {
        this.profile = profile;
        // The list reference is stored as passed, so later changes made through the caller's list
        // show here.
        this.items = items;
        this.config = config;
        this.label = label;
    }

    static {
        Collections.unmodifiableList((List) new SettingsStore2(3).third);
    }
}
