package com.daltelio.game_learning_kids;

import java.util.Map;

public final class MapUtilsKt {
    /**
     * Returns obj unchanged when obj2 is empty. Otherwise it first copies obj if obj is not
     * mutable, so callers must use the returned map.
     */
    public static final ProtoMap mergeInto(Object obj, Object obj2) {
        ProtoMap protoMap = (ProtoMap) obj;
        ProtoMap protoMap2 = (ProtoMap) obj2;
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
    public static final void checkEmptyMap(Object obj, Object obj2) {
        ProtoMap protoMap = (ProtoMap) obj;
        EntryChecks.requireEntry(obj2);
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
