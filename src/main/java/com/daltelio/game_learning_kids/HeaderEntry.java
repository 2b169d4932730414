/*
 * Holds one header name and value that never change after construction. Equality compares both
 * strings with TextUtils.equals, so two null keys or two null values match, and hashCode mixes the
 * same two strings, so equal entries hash alike.
 */
package com.daltelio.game_learning_kids;

/**
 * One HTTP header: its name and value.
 */
public final class HeaderEntry {
    public final String key;
    public final String value;

    public HeaderEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderEntry)) {
            return false;
        }
        HeaderEntry other = (HeaderEntry) obj;
        return android.text.TextUtils.equals(this.key, other.key) && android.text.TextUtils.equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // A null part hashes as 0; for example, a null key with value "a" gives 0 * 31 + 97 = 97.
        return (this.key == null ? 0 : this.key.hashCode()) * 31 + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        return "Header[name=" + this.key + ",value=" + this.value + "]";
    }
}
