/*
 * Keeps a stack of released int arrays, at most maxCount deep, and hands one back when its length
 * matches the requested size; both calls lock the pool.
 */
package com.daltelio.game_learning_kids;

/**
 * Reusable int arrays of one size, kept up to a given count.
 */
public final class IntPool {
    public final int maxCount;
    public final int[][] arrays;
    public int count;

    public IntPool(int maxCount) {
        this.maxCount = maxCount;
        this.arrays = new int[maxCount][];
    }

    public final synchronized int[] acquire(int size) {
        while (count > 0) {
            // Arrays popped here with the wrong length are dropped, not put back.
            int[] array = arrays[--count];
            arrays[count] = null;
            if (array.length == size) {
                return array;
            }
        }
        return new int[size];
    }

    public final synchronized void release(int[] array) {
        if (count < maxCount) {
            arrays[count++] = array;
        }
    }
}
