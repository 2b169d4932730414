/*
 * Holds header pairs in one flat array that alternates names and values, so pair i sits at indexes
 * 2i and 2i+1. It is built from a Headers builder's list, and newBuilder copies the array into a
 * fresh builder. Name lookups ignore case.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Headers2 {
    public final String[] namesAndValues;

    public Headers2(Headers builder) {
        this.namesAndValues = (String[]) builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    public final String get(String name) {
        String[] namesAndValues2 = this.namesAndValues;
        // Scans from the last pair backwards, so when a name repeats, the value added last wins;
        // for ["A","1","a","2"], get("A") returns "2". An unknown name returns null.
        for (int length = namesAndValues2.length - 2; length >= 0; length -= 2) {
            if (name.equalsIgnoreCase(namesAndValues2[length])) {
                return namesAndValues2[length + 1];
            }
        }
        return null;
    }

    public final List values(String str) {
        // Matching values keep insertion order in an unmodifiable list; when no name matches, an
        // empty list is returned.
        int length = this.namesAndValues.length / 2;
        List list = null;
        for (int i = 0; i < length; i++) {
            if (str.equalsIgnoreCase(nameAt(i))) {
                if (list == null) {
                    list = new ArrayList(2);
                }
                list.add(valueAt(i));
            }
        }
        if (list != null) {
            return Collections.unmodifiableList(list);
        }
        return Collections.emptyList();
    }

    public final String nameAt(int i) {
        return this.namesAndValues[i * 2];
    }

    public final String valueAt(int i) {
        return this.namesAndValues[(i * 2) + 1];
    }

    public final boolean equals(Object obj) {
        // Equality compares the whole array in order and with case, unlike the lookups, which
        // ignore case.
        return (obj instanceof Headers2) && Arrays.equals(((Headers2) obj).namesAndValues, this.namesAndValues);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    public final Headers newBuilder() {
        Headers builder = new Headers(6);
        Collections.addAll(builder.namesAndValues, this.namesAndValues);
        return builder;
    }

    /**
     * Each pair becomes one "name: value" line that ends in a newline; with no pairs the result is
     * empty.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int length = this.namesAndValues.length / 2;
        for (int i = 0; i < length; i++) {
            sb.append(nameAt(i));
            sb.append(": ");
            sb.append(valueAt(i));
            sb.append("\n");
        }
        return sb.toString();
    }
}
