/*
 * Memory accessor for list fields reached by raw offset: readLong freezes the list stored at that
 * offset, and writeObject merges another object's list at the same offset into the target's list.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class RepeatedFieldOps extends MemoryAccessor {

    @Override
    public final void readLong(long fieldOffset, Object target) {
        MutableListBase list = (MutableListBase) UnsafeAccess.getObject(fieldOffset, target);
        if (list.isMutable) {
            list.isMutable = false;
        }
    }

    @Override
    public final void writeObject(Object target, long fieldOffset, Object value) {
        List current = (IndexedList) UnsafeAccess.getObject(fieldOffset, target);
        List immutable = (IndexedList) UnsafeAccess.getObject(fieldOffset, value);
        int currentSize = current.size();
        int immutableSize = immutable.size();
        // When both lists are non-empty, a frozen current list is first copied into a mutable list
        // sized for both, and the other list is then appended; sizes 2 and 3 give a capacity of 5.
        if (currentSize > 0 && immutableSize > 0) {
            if (!((MutableListBase) current).isMutable) {
                current = ((LazyStringList) current).mutableCopyWithCapacity(
                        immutableSize + currentSize);
            }
            current.addAll(immutable);
        }
        // If the target's list is empty, the other object's list object itself is stored in the
        // target.
        List merged = currentSize > 0 ? current : immutable;
        UnsafeAccess.putObject(target, fieldOffset, merged);
    }
}
