package com.daltelio.game_learning_kids;

import java.util.Map;

public final class MapUtilsKt {
    /**
     * Returns dest unchanged when src is empty. Otherwise it first copies dest if dest is not
     * mutable, so callers must use the returned map.
     */
    public static final ProtoMap mergeInto(Object dest, Object src) {
        ProtoMap protoMap = (ProtoMap) dest;
        ProtoMap protoMap2 = (ProtoMap) src;
        if (!protoMap2.isEmpty()) {
            if (!protoMap.isMutable) {
                protoMap = protoMap.mutableCopy();
            }
            protoMap.ensureMutable();
            if (!protoMap2.isEmpty()) {
                protoMap.putAll(protoMap2);
            }
        }
        return protoMap;
    }

    /**
     * Only an empty map passes. The first entry found makes this throw NullPointerException.
     */
    public static final void checkEmptyMap(Object mapField, Object defaultEntry) {
        ProtoMap protoMap = (ProtoMap) mapField;
        EntryChecks.requireEntry(defaultEntry);
        if (!protoMap.isEmpty()) {
            for (Object next : protoMap.entrySet()) {
                Map.Entry entry = (Map.Entry) next;
                entry.getKey();
                entry.getValue();
                throw new NullPointerException();
            }
        }
    }
}
