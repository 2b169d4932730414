/*
 * Holds a ScopeCollection built with 0, an empty HashMap and an initialized flag that starts
 * false.
 */
package com.daltelio.game_learning_kids;

import java.util.HashMap;

public final class CacheHolder2 {

    public final ScopeCollection store;
    public final HashMap entries;
    public boolean initialized;

    public CacheHolder2() {
        this.store = new ScopeCollection(0);
        this.entries = new HashMap();
        this.initialized = false;
    }

}
