/*
 * Immutable key/value pair whose equality, hash and text form all depend on both strings; neither
 * may be null, since equals and hashCode call methods on them.
 */
package com.daltelio.game_learning_kids;

public final class CustomAttribute extends BaseMarker5 {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseMarker5) {
            BaseMarker5 other = (BaseMarker5) obj;
            if (this.key.equals(((CustomAttribute) other).key) && this.value.equals(((CustomAttribute) other).value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes so that pairs equal by key and value always get equal hashes, matching
        // equals.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAttribute{key=");
        sb.append(this.key);
        sb.append(", value=");
        // Yields text such as CustomAttribute{key=a, value=b}.
        return StringBuilders.appendLast(sb, this.value, "}");
    }
}
