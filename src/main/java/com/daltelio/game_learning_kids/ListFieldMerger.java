/*
 * Freezes and merges list-valued fields of an object. Each field is reached by a raw offset
 * through UnsafeFieldAccess, which takes (offset, object) for reads and (object, offset, value)
 * for writes. makeImmutableListAt turns the field's list read-only in whatever way suits its type.
 * mergeListsAt replaces any target list that cannot grow before appending to it. Both use
 * unmodifiableListClass to recognise a list that Collections.unmodifiableList has already wrapped.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends ListFieldSchema {
    /**
     * The wrapper class is not public, so it is taken from a live instance; here the wrapped list
     * is the empty list, which is random-access.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutableListAt(long j, Object obj) {
        List<?> list = (List) UnsafeFieldAccess.getObject(j, obj);
        List<?> unmodifiableList;
        if (list instanceof ListenableList) {
            unmodifiableList = ((ListenableList) list).copy();
        } else {
            Class<?> cls = list.getClass();
            if (unmodifiableListClass.isAssignableFrom(cls)) {
                // Already wrapped, so the field keeps the same instance and nothing is written.
                return;
            }
            if ((list instanceof ModifiableListMarker) && (list instanceof ProtobufList)) {
                AbstractProtobufList protobufList = (AbstractProtobufList) list;
                if (!protobufList.isMutable) {
                    return;
                }
                // Freezes the list in place instead of copying it, so every holder of this
                // instance sees it as immutable.
                protobufList.isMutable = false;
                return;
            }
            // The wrapper is a read-only view over the same backing list, not a copy.
            unmodifiableList = Collections.unmodifiableList(list);
        }
        UnsafeFieldAccess.putObject(obj, j, unmodifiableList);
    }

    // Appends the source object's list to the target's, first swapping in a mutable copy where the target list cannot grow.
    @Override
    public final void mergeListsAt(Object obj, long j, Object obj2) {
        List list = (List) UnsafeFieldAccess.getObject(j, obj2);
        int size = list.size();
        List<String> mutableCopyWithCapacity = (List) UnsafeFieldAccess.getObject(j, obj);
        // An empty target is replaced by an empty list of the matching kind, sized to the source's
        // length.
        if (mutableCopyWithCapacity.isEmpty()) {
            if (mutableCopyWithCapacity instanceof ListenableList) {
                mutableCopyWithCapacity = new LazyStringArrayList(size);
            } else if ((mutableCopyWithCapacity instanceof ModifiableListMarker) && (mutableCopyWithCapacity instanceof ProtobufList)) {
                mutableCopyWithCapacity = ((ProtobufList) mutableCopyWithCapacity).copyAt(size);
            } else {
                mutableCopyWithCapacity = new ArrayList<>(size);
            }
            UnsafeFieldAccess.putObject(obj, j, mutableCopyWithCapacity);
        } else {
            if (unmodifiableListClass.isAssignableFrom(mutableCopyWithCapacity.getClass())) {
                // A read-only JDK wrapper cannot take addAll, so its contents move into an
                // ArrayList with room for both lists.
                ArrayList arrayList = new ArrayList(mutableCopyWithCapacity.size() + size);
                arrayList.addAll(mutableCopyWithCapacity);
                UnsafeFieldAccess.putObject(obj, j, arrayList);
                mutableCopyWithCapacity = arrayList;
            } else {
                if (mutableCopyWithCapacity instanceof UnmodifiableListView) {
                    LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(mutableCopyWithCapacity.size() + size);
                    // Always 0 for the new empty list, so the addAll below copies the view's
                    // entries in from the start.
                    int size2 = lazyStringArrayList.size();
                    UnmodifiableListView unmodifiableListView = (UnmodifiableListView) mutableCopyWithCapacity;
                    lazyStringArrayList.addAll(size2, unmodifiableListView);
                    UnsafeFieldAccess.putObject(obj, j, lazyStringArrayList);
                    mutableCopyWithCapacity = lazyStringArrayList;
                } else if ((mutableCopyWithCapacity instanceof ModifiableListMarker) && (mutableCopyWithCapacity instanceof ProtobufList) && !((AbstractProtobufList) mutableCopyWithCapacity).isMutable) {
                    mutableCopyWithCapacity = ((ProtobufList) mutableCopyWithCapacity).copyAt(mutableCopyWithCapacity.size() + size);
                    UnsafeFieldAccess.putObject(obj, j, mutableCopyWithCapacity);
                }
            }
        }
        // Measured after the swaps. When the target was empty, this is 0, so nothing is added and
        // the field ends up holding the source's own list instance.
        int size3 = mutableCopyWithCapacity.size();
        int size4 = list.size();
        if (size3 > 0 && size4 > 0) {
            mutableCopyWithCapacity.addAll(list);
        }
        if (size3 > 0) {
            // Example: target ["x"] and source ["a","b"] make the field ["x","a","b"]; target []
            // and source ["a"] leave the source list in the field.
            list = mutableCopyWithCapacity;
        }
        UnsafeFieldAccess.putObject(obj, j, list);
    }
}
