/*
 * Abstract base that keeps one sun.misc.Unsafe instance for subclasses.
 */
package com.daltelio.game_learning_kids;

import sun.misc.Unsafe;

public abstract class UnsafeHolder {
    public final Unsafe unsafe;
    
    public UnsafeHolder(Unsafe unsafe) {
        this.unsafe = unsafe;
    }
}
