package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.Set;

/** The shared empty set (EMPTY and INSTANCE name the same set). */
public final class EmptySets {
    public static final Set EMPTY = Collections.emptySet();
    public static final Set INSTANCE = EMPTY;

    private EmptySets() {
    }
}
