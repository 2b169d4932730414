/*
 * Holds a work item's values as an unmodifiable copy of the map it is given, so later changes to
 * the caller's map do not show through. toData and fromData convert to and from the WorkManager
 * library's Data.
 */
package com.daltelio.game_learning_kids;

import androidx.work.Data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The input or output data of a work item: values by key. EMPTY has none. */
public final class WorkData {
    public static final WorkData EMPTY = new WorkData(new HashMap());

    public final Map values;

    public WorkData(Map values) {
        this.values = Collections.unmodifiableMap(new HashMap(values));
    }

    public final Object get(String key) {
        return this.values.get(key);
    }

    public final String getString(String key) {
        Object value = this.values.get(key);
        // Returns null both for a missing key and for a value of another type, such as an Integer
        // stored under the key.
        return value instanceof String ? (String) value : null;
    }

    public final int size() {
        return this.values.size();
    }

    /** The same values as the platform WorkManager's data. */
    public final Data toData() {
        return new Data.Builder().putAll(this.values).build();
    }

    public static WorkData fromData(Data data) {
        return new WorkData(data.getKeyValueMap());
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the map contents, so two instances built from equal maps are equal.
        return this == other || (other instanceof WorkData && this.values.equals(((WorkData) other).values));
    }

    @Override
    public final int hashCode() {
        // Built only from the map's hash, so equal instances have equal hashes.
        return this.values.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Data {" + this.values + "}";
    }
}
