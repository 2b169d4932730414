/*
 * Holds a per-instance map, empty at construction, next to one factory shared by every instance.
 */
package com.daltelio.game_learning_kids;

import java.util.HashMap;

public final class ResourceCache {
    public static final RewinderFactory defaultPool = new RewinderFactory(0);
    public final HashMap cache;

    public ResourceCache() {
        this.cache = new HashMap();
    }

}
