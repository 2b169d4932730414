package com.daltelio.game_learning_kids;

import java.util.Collection;
import java.util.Set;

/**
 * An immutable map that keeps its keys and values alternating in one array: key i in slot 2 * i,
 * its value in slot 2 * i + 1. Keys are unique and no key or value is null.
 */
public final class RegularImmutableMap extends ImmutableMap {
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;

    public RegularImmutableMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    /** The value of key, or null when the map doesn't hold it. */
    @Override
    public final Object get(Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.alternatingKeysAndValues[i * 2])) {
                return this.alternatingKeysAndValues[i * 2 + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Set createEntrySet() {
        return new ImmutableEntrySet(this, this.alternatingKeysAndValues, this.size);
    }

    @Override
    public final Set createKeySet() {
        return new ImmutableMapKeyList(this, new KeysOrValuesAsList(this.alternatingKeysAndValues, 0, this.size));
    }

    @Override
    public final Collection createValues() {
        return new KeysOrValuesAsList(this.alternatingKeysAndValues, 1, this.size);
    }
}
