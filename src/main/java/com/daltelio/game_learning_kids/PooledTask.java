package com.daltelio.game_learning_kids;

public final class PooledTask extends KeyedCacheBase {
    static {
        new Counter(3);
    }

    /**
     * Emptied by reset() through its size and items fields.
     */
    public final ObjectStack pool = new ObjectStack();

    @Override
    public final void reset() {
        ObjectStack objectStack = this.pool;
        int i = objectStack.size;
        if (i > 0) {
            for (int i3 = 0; i3 < i; i3++) {
                RandomUtil.recycleItem(objectStack.values[i3]);
            }
        }
        Object[] objectArr = objectStack.values;
        for (int i2 = 0; i2 < i; i2++) {
            objectArr[i2] = null;
        }
        objectStack.size = 0;
    }
}
