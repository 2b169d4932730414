/*
 * Two fixed arrays of attribute ids, filled once in the static initialiser: the first has two
 * entries, the second seven.
 */
package com.daltelio.game_learning_kids;

public abstract class StyleableIds3 {
    public static final int[] PAIR_ATTRS;
    public static final int[] STYLEABLE_ATTRS;

    static {
        PAIR_ATTRS = new int[]{2130969028, 2130969329};
        STYLEABLE_ATTRS = new int[]{16842931, 2130969037, 2130969038, 2130969039, 2130969084, 2130969093, 2130969094};
    }
}
