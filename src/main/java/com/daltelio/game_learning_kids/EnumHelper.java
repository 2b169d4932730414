package com.daltelio.game_learning_kids;

/**
 * Merge-path modes are stored one-based (1 merge, 2 add, 3 subtract, 4 intersect, 5 exclude);
 * ordinalOf gives the zero-based position.
 */
public abstract class EnumHelper {
    public static int ordinalOf(int mode) {
        if (mode == 0) {
            throw null;
        }
        return mode - 1;
    }
}
