/*
 * Merges one map into another, copying the target first when it is not mutable, and checks a map's
 * first entry after a null check on the key.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.Map;

public final class MapOperationsKt {
    /**
     * Returns m itself when m2 is empty. Otherwise it writes m2's entries into m, or into a copy
     * of m when m is not mutable, so that m is left unchanged.
     */
    public static final FreezableMap mergeMap(Object m, Object m2) {
        FreezableMap result = (FreezableMap) m;
        if (!((FreezableMap) m2).isEmpty()) {
            if (!result.isMutable()) {
                result = result.copy();
            }
            result.checkMutable();
            if (!((FreezableMap) m2).isEmpty()) {
                result.putAll((FreezableMap) m2);
            }
        }
        return result;
    }
    /**
     * Returns normally only when the map is empty, and key must first pass
     * RandomUtil.checkNotNull.
     */
    public static final void checkFirstEntry(Object map, Object key) {
        FreezableMap freezableMap = (FreezableMap) map;
        RandomUtil.checkNotNull(key);
        if (!freezableMap.isEmpty()) {
            Iterator iterator = freezableMap.entrySet().iterator();

            if (iterator.hasNext()) {
                Map.Entry next = (Map.Entry) iterator.next();
                next.getKey();
                next.getValue();
                // Any entry ends in a NullPointerException.
                throw null;
            }
        }

    }
}
