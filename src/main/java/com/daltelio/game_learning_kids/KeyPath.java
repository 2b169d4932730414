package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names from a layer down to a shape, used to find the contents a value
 * callback applies to. "*" matches any one name and "**" any number of names.
 */
public class KeyPath {
    public final List keys;
    public KeyPathElement resolvedElement;

    public KeyPath(String... keys) {
        this.keys = new ArrayList(Arrays.asList(keys));
    }

    /** A copy with the same names and the same resolved element. */
    public KeyPath(KeyPath keyPath) {
        this.keys = new ArrayList(keyPath.keys);
        this.resolvedElement = keyPath.resolvedElement;
    }

    public final boolean isContainer(String key) {
        return "__container".equals(key);
    }

    public final boolean matches(int depth, String key) {
        if (isContainer(key)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String name = (String) keys.get(depth);
        return name.equals(key) || name.equals("**") || name.equals("*");
    }

    public final boolean matches(String key, int depth) {
        return matches(depth, key);
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + keys + ",resolved=" + (resolvedElement != null) + '}';
    }
}
