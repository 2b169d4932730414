package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Small shared helpers: the hex digits (under three names), hash combining and copying a
 * collection so it can be walked while it changes.
 */
public abstract class CharTable {
    public static final char[] chars = "0123456789abcdef".toCharArray();
    public static final char[] charArray = chars;
    public static final char[] CHARS = chars;

    public static int combineHash(int hash, Object object) {
        return (hash * 31) + (object == null ? 0 : object.hashCode());
    }

    public static ArrayList snapshot(Collection collection) {
        ArrayList copy = new ArrayList(collection.size());
        for (Object item : collection) {
            if (item != null) {
                copy.add(item);
            }
        }
        return copy;
    }
}
