/*
 * Comparator picked by kind: 0 orders attributes by key, 1 orders files by a fixed-length name
 * prefix, and any other kind orders files by name descending; arguments must match the kind's type
 * or the casts throw ClassCastException.
 */
package com.daltelio.game_learning_kids;

import java.io.File;
import java.util.Comparator;

public final class NameOrderComparator implements Comparator {
    public final int kind;

    public NameOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    KeyValueAttribute first = (KeyValueAttribute) o;
                    KeyValueAttribute second = (KeyValueAttribute) o1;
                    // Both arguments are cast on to CustomAttribute, so each must be one, not just
                    // any KeyValueAttribute.
                    return ((CustomAttribute) first).key.compareTo(((CustomAttribute) second).key);
                }
            case 1:
                {
                    // Compares only the leading prefix of both file names.
                    File first = (File) o;
                    File second = (File) o1;
                    String name = first.getName();
                    // Each name needs at least this many characters or substring throws; names
                    // that differ only after the prefix compare as equal.
                    int prefixLength = FileNameUtils.PREFIX_LENGTH;
                    return name.substring(0, prefixLength).compareTo(second.getName().substring(0, prefixLength));
                }
            default:
                {
                    // Descending order by file name.
                    File first = (File) o;
                    File second = (File) o1;
                    return second.getName().compareTo(first.getName());
                }
        }
    }
}
