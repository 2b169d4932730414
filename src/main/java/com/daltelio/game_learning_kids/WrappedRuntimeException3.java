/*
 * Unchecked exception that carries a message and the underlying cause it wraps.
 */
package com.daltelio.game_learning_kids;

public final class WrappedRuntimeException3 extends RuntimeException {
    public WrappedRuntimeException3(String str, Throwable th) {
        super(str, th);
    }
}
