/*
 * A live Map.Entry over one slot of BackingMap's parallel keysArray and valuesArray. Reads and
 * writes go straight to those arrays at the fixed index, so the entry reflects later changes to
 * that slot.
 */
package com.daltelio.game_learning_kids;

import java.util.Map;

public final class MapEntry implements Map.Entry {
    public final BackingMap map;
    public final int index;

    @Override
    public final Object getKey() {
        return this.map.keysArray[this.index];
    }

    @Override
    public final Object getValue() {
        Object[] objArr = this.map.valuesArray;
        Analytics.requireNonNullValue(objArr);
        return objArr[this.index];
    }

    @Override
    public final Object setValue(Object obj) {
        BackingMap backingMap = this.map;
        // The mutability check comes before any write or allocation, so a rejected call leaves the
        // map untouched.
        backingMap.checkIsMutable();
        Object[] values = backingMap.valuesArray;
        // Values are allocated lazily, sized to keysArray so that every key index has a value
        // slot.
        if (values == null) {
            values = Analytics.newArray(backingMap.keysArray.length);
            backingMap.valuesArray = values;
        }
        int i = this.index;
        Object obj2 = values[i];
        values[i] = obj;
        // Returns the previous value, as Map.Entry.setValue requires; that is null for a freshly
        // allocated array.
        return obj2;
    }

    public MapEntry(BackingMap backingMap, int i) {
        Analytics.checkParameterNotNull(backingMap, "map");
        this.map = backingMap;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (Analytics.areEqual(entry.getKey(), getKey()) && Analytics.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int i = 0;
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        // Follows the Map.Entry contract: key hash XOR value hash, with null counted as 0.
        // Example: 6 ^ 3 = 5.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
