package com.daltelio.game_learning_kids;

import java.util.ArrayDeque;

/** Reusable int arrays of one size. */
public final class ArrayPool {
    public final int arraySize;
    public final ArrayDeque<int[]> free = new ArrayDeque<int[]>();

    public ArrayPool(int arraySize) {
        this.arraySize = arraySize;
    }

    /** A zeroed array, reused when one was released. */
    public synchronized int[] acquire() {
        int[] array = free.poll();
        if (array == null) {
            return new int[arraySize];
        }
        java.util.Arrays.fill(array, 0);
        return array;
    }

    public synchronized void release(int[] array) {
        if (array.length == arraySize) {
            free.push(array);
        }
    }
}
