/*
 * Makes list fields reached by raw memory offsets immutable, and merges one object's list field
 * into another's. Both methods read and write the field through UnsafeAccess at the given offset
 * and pick the handling by the list's runtime type.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchemaFull extends MemoryAccessor {
    /**
     * Used with isAssignableFrom to spot lists already wrapped by Collections.unmodifiableList, so
     * they are not wrapped again.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * Freezes the list at the offset: a ListWrapper is replaced by its copy, an
     * already-unmodifiable list is left as is, a list that is both ListMarker and IndexedList has
     * its mutable flag cleared in place, and any other list is wrapped with
     * Collections.unmodifiableList and stored back.
     */
    @Override
    public final void readLong(long offset, Object target) {
        List list = (List) UnsafeAccess.getObject(offset, target);
        List fixedList;
        if (list instanceof ListWrapper) {
            fixedList = ((ListWrapper) list).copy();
        } else {
            Class cls = list.getClass();
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(cls)) {
                return;
            }
            if (!(list instanceof ListMarker) || !(list instanceof IndexedList)) {
                fixedList = Collections.unmodifiableList(list);
            } else {
                MutableList mutableList = (MutableList) ((IndexedList) list);
                if (mutableList.mutable) {
                    mutableList.mutable = false;
                }
                return;
            }
        }
        UnsafeAccess.putObject(target, offset, fixedList);
    }

    /**
     * Appends the source object's list to the target's list at the same offset, first swapping a
     * target that cannot take additions for a growable copy sized for both lists.
     */
    @Override
    public final void writeObject(Object listFieldSchemaInstance, long listFieldOffset, Object listSource) {
        List list3;
        List list = (List) UnsafeAccess.getObject(listFieldOffset, listSource);
        int size = list.size();
        List list2 = (List) UnsafeAccess.getObject(listFieldOffset, listFieldSchemaInstance);
        // An empty target gets a fresh list sized to the source, but because size2 is then 0 the
        // source list itself is stored at the end, not this new list.
        if (list2.isEmpty()) {
            if (list2 instanceof ListWrapper) {
                list3 = new LazyStringList(size);
            } else if ((list2 instanceof ListMarker) && (list2 instanceof IndexedList)) {
                list3 = ((LazyStringList) ((IndexedList) list2)).mutableCopyWithCapacity(size);
            } else {
                list3 = new ArrayList(size);
            }
            UnsafeAccess.putObject(listFieldSchemaInstance, listFieldOffset, list3);
        } else {
            list3 = list2;
            Class cls = list2.getClass();
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(cls)) {
                // Example: a frozen target of 2 items and a source of 3 give an ArrayList with
                // capacity 5 that gets all five items.
                ArrayList arrayList = new ArrayList(list2.size() + size);
                arrayList.addAll(list2);
                list3 = arrayList;
                UnsafeAccess.putObject(listFieldSchemaInstance, listFieldOffset, list3);
            } else if (list2 instanceof UnmodifiableListWrapper) {
                LazyStringList lazyStringList = new LazyStringList(list2.size() + size);
                lazyStringList.addAll(lazyStringList.size(), (UnmodifiableListWrapper) list2);
                list3 = lazyStringList;
                UnsafeAccess.putObject(listFieldSchemaInstance, listFieldOffset, list3);
            } else if ((list2 instanceof ListMarker) && (list2 instanceof IndexedList)) {
                if (!((MutableList) ((IndexedList) list2)).mutable) {
                    list3 = ((LazyStringList) ((IndexedList) list2)).mutableCopyWithCapacity(list2.size() + size);
                    UnsafeAccess.putObject(listFieldSchemaInstance, listFieldOffset, list3);
                }
            }
        }
        // Example: target 2 items, source 3 items: the target list ends with 5 items and is
        // stored. Target empty, source 3 items: the source list object is stored and is then
        // shared by both objects.
        int size2 = list3.size();
        int size3 = list.size();
        if (size2 > 0 && size3 > 0) {
            list3.addAll(list);
        }
        if (size2 > 0) {
            list = list3;
        }
        UnsafeAccess.putObject(listFieldSchemaInstance, listFieldOffset, list);
    }
}
