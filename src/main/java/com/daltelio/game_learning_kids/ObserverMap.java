package com.daltelio.game_learning_kids;

import java.util.HashMap;

/**
 * The observers of a lifecycle in the order they were added, with a hash index (entries) so
 * lookups and removals do not walk the list.
 */
public final class ObserverMap extends EldestTrackingMap {
    public final HashMap entries = new HashMap();

    @Override
    public final CallbackResult get(Object key) {
        return (CallbackResult) entries.get(key);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        CallbackResult current = get(key);
        if (current != null) {
            return current.value;
        }
        entries.put(key, append(key, value));
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Object removed = super.remove(key);
        entries.remove(key);
        return removed;
    }
}
