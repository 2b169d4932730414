/*
 * Pairs an Unsafe instance, handed to UnsafeAccessor, with a fixed integer offset.
 */
package com.daltelio.game_learning_kids;

import sun.misc.Unsafe;

public final class UnsafeOffset extends UnsafeAccessor {

    public final int offset;
    public UnsafeOffset(Unsafe unsafe, int offset) {
        super(unsafe);
        this.offset=offset;
    }
}
