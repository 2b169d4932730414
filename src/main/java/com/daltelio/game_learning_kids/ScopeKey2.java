/*
 * Builds a key string from a set of StringPair entries, each written as first/second and separated
 * by single spaces. buildFullKey appends the registry's current entries to the base key; for
 * example, base "a/1" and registry {(b,2)} give "a/1 b/2".
 */
package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ScopeKey2 {
    public final String baseKey;
    public final TaggedHolder registry;

    public static String joinSetToString(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            StringPair stringPair = (StringPair) it.next();
            sb.append(stringPair.first);
            sb.append('/');
            sb.append(stringPair.second);
            // The space goes only between entries, so an empty set yields an empty string and no
            // trailing space appears.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String buildFullKey() {
        TaggedHolder taggedHolder;
        Set unmodifiableSet;
        taggedHolder = this.registry;
        synchronized ((Set) taggedHolder.value) {
            unmodifiableSet = Collections.unmodifiableSet((Set) taggedHolder.value);
        }
        // An empty registry returns baseKey alone, with no extra space.
        return unmodifiableSet.isEmpty() ? this.baseKey : this.baseKey + " " + joinSetToString(taggedHolder.getUnmodifiableSet());
    }

    public ScopeKey2(Set set, TaggedHolder taggedHolder) {
        this.baseKey = joinSetToString(set);
        this.registry = taggedHolder;
    }
}
