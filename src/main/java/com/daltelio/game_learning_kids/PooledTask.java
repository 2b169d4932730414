/*
 * A KeyedCacheBase holding an ObjectStack pool; reset passes each pooled value to
 * RandomUtil.recycleItem, then nulls the slots and sets the size to zero.
 */
package com.daltelio.game_learning_kids;

public final class PooledTask extends KeyedCacheBase {
    static {
        new Counter(3);
    }

    public final ObjectStack pool = new ObjectStack();

    @Override
    public final void reset() {
        ObjectStack objectStack = this.pool;
        int size = objectStack.size;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                RandomUtil.recycleItem(objectStack.values[i]);
            }
        }
        // Nulling the used slots drops the stack's references to recycled values.
        Object[] objectArr = objectStack.values;
        for (int i = 0; i < size; i++) {
            objectArr[i] = null;
        }
        objectStack.size = 0;
    }
}
