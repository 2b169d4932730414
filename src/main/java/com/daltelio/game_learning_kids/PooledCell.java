package com.daltelio.game_learning_kids;

public final class PooledCell {
    public static final ObjectPool POOL = new ObjectPool(20, 1);

    public int refCount;
    public CellLink head;
    public CellLink tail;

    // Reuses a pooled instance when one is available
    public static PooledCell obtain() {
        // A null from the pool means none is free. A new cell starts with refCount 0 and null
        // links.
        PooledCell cell = (PooledCell) POOL.currentValue();
        return cell != null ? cell : new PooledCell();
    }
}
