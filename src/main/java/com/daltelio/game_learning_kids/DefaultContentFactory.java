package com.daltelio.game_learning_kids;

/**
 * A pooled key of a cache: a single int (a byte size) that goes back to its pool when released.
 */
public final class DefaultContentFactory implements Releasable {
    public final ChildContentFactory pool;
    public int size;

    public DefaultContentFactory(ChildContentFactory pool) {
        this.pool = pool;
    }

    public final void init(int size) {
        this.size = size;
    }

    @Override
    public final void release() {
        pool.recycleItem(this);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DefaultContentFactory && ((DefaultContentFactory) o).size == size;
    }

    @Override
    public final int hashCode() {
        return size;
    }

    @Override
    public final String toString() {
        return "[" + size + "]";
    }
}
