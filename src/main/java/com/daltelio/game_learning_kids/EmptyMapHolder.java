/*
 * Provides a ready-made DEFAULT instance plus a volatile cachedInstance field, which is left unset
 * here.
 */
package com.daltelio.game_learning_kids;

import java.util.Collections;

public final class EmptyMapHolder {
    public static volatile EmptyMapHolder cachedInstance;
    public static final EmptyMapHolder DEFAULT = new EmptyMapHolder();

    public EmptyMapHolder() {
        Collections.emptyMap();
    }
}
