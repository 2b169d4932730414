/*
 * Abstract unchecked exception whose constructors pass a cause, a message, or both directly to
 * RuntimeException.
 */
package com.daltelio.game_learning_kids;

public abstract class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(Exception e) {
        super(e);
    }

    public WrappedRuntimeException2(String str) {
        super(str);
    }

    public WrappedRuntimeException2(String str, Exception e) {
        super(str, e);
    }
}
