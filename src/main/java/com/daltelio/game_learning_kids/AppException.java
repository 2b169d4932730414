/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package com.daltelio.game_learning_kids;

public final class AppException extends Exception {
    public AppException(String msg){
        super(msg);
    }

    public AppException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
