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
     * Appends the list from other into the list in message at the given field offset.
     */
    @Override
    public final void mergeField(Object message, long offset, Object other) {
        ProtobufList existing = (ProtobufList) ObjectFields.getObject(offset, message);
        ProtobufList protobufList = (ProtobufList) ObjectFields.getObject(offset, other);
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
        // When message's list is empty, message ends up sharing other's list instance.
        if (size > 0) {
            protobufList = existing;
        }
        ObjectFields.putObject(message, offset, protobufList);
    }
}
