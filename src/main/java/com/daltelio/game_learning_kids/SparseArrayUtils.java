package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

import java.util.concurrent.Executor;

/**
 * Shared helpers: the empty arrays and the key search of the sparse arrays, suppressing a view
 * group's layout during a transition, and the executor that runs a task on the calling thread.
 */
public class SparseArrayUtils {
    public static final long[] emptyLongs = new long[0];
    public static final Object[] emptyObjects = new Object[0];

    /** Runs each task at once on the thread that hands it over. */
    public static final Executor arrayPoolLarge = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };

    /**
     * Binary search over the first size keys. Returns the index of the key, or the bitwise
     * complement of where it would be inserted.
     */
    public static int binarySearchLongs(long[] keys, int size, long key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = keys[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    public static void setLayoutSuppressed(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
