/*
 * Value pair of a string key and an optional Long value, with equality, hashing and the text form
 * all built from both fields.
 */
package com.daltelio.game_learning_kids;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceEntry)) {
            return false;
        }
        PreferenceEntry preferenceEntry = (PreferenceEntry) obj;
        String str = preferenceEntry.key;
        if (!Analytics.areEqual(this.key, str)) {
            return false;
        }
        if (!Analytics.areEqual(this.value, preferenceEntry.value)) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31 times the key hash plus the value hash, using 0 for a null value; key "a" with
     * value 5 gives 97*31+5 = 3012. The key is dereferenced, so it must not be null here.
     */
    public final int hashCode() {
        int hashCode = this.key.hashCode() * 31;
        Long l = this.value;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }

    public PreferenceEntry(String str, Long l) {
        this.key = str;
        this.value = l;
    }
}
