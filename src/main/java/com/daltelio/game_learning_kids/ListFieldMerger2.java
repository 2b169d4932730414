package com.daltelio.game_learning_kids;

public final class ListFieldMerger2 extends ListFieldSchema {
    /**
     * Freezes the list held in the field at offset j of obj.
     */
    @Override
    public final void markImmutable(long j, Object obj) {
        ((MutableList) ((ProtobufList) ObjectFields.getObject(j, obj))).isMutable = false;
    }

    /**
     * Appends the list from obj2 into the list in obj at offset j.
     */
    @Override
    public final void mergeField(Object obj, long j, Object obj2) {
        ProtobufList existing = (ProtobufList) ObjectFields.getObject(j, obj);
        ProtobufList protobufList = (ProtobufList) ObjectFields.getObject(j, obj2);
        int size = existing.size();
        int size2 = protobufList.size();
        // Appending happens only when both lists have items; otherwise no copy is made.
        if (size > 0 && size2 > 0) {
            MutableList mutableList = (MutableList) existing;
            // A frozen list is copied with room for both before appending.
            if (!mutableList.isMutable) {
                existing = existing.copyAt(size2 + size);
            }
            existing.addAll(protobufList);
        }
        // When obj's list is empty, obj ends up sharing obj2's list instance.
        if (size > 0) {
            protobufList = existing;
        }
        ObjectFields.putObject(obj, j, protobufList);
    }
}
