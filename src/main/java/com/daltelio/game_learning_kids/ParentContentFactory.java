/*
 * Serves as a reusable lookup key made of an array length and an array class. init fills both
 * parts, equals and hashCode compare them, and release hands the key back to its pool through
 * recycleItem.
 */
package com.daltelio.game_learning_kids;

/**
 * A pooled key of an array cache: the array's length and class; it goes back to its pool when
 * released.
 */
public final class ParentContentFactory implements Releasable {
    public final ChildContentFactory pool;
    public int size;
    public Class arrayClass;

    public ParentContentFactory(ChildContentFactory pool) {
        this.pool = pool;
    }

    public final void init(int size, Class arrayClass) {
        this.size = size;
        this.arrayClass = arrayClass;
    }

    @Override
    public final void release() {
        pool.recycleItem(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ParentContentFactory)) {
            return false;
        }
        ParentContentFactory other = (ParentContentFactory) o;
        return size == other.size && arrayClass == other.arrayClass;
    }

    @Override
    public final int hashCode() {
        // Example: size 4 with a null class hashes to 124. init must not change a key already
        // stored in a hash map, since its hash would no longer match its bucket.
        return (size * 31) + (arrayClass != null ? arrayClass.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + size + "array=" + arrayClass + '}';
    }
}
