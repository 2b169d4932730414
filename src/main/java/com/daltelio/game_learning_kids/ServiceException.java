package com.daltelio.game_learning_kids;

/**
 * A failed service call: an error code, or the exception that made it fail.
 */
public class ServiceException extends Exception {
    public final int code;

    public ServiceException(int code) {
        super("Service call failed with code " + code);
        this.code = code;
    }

    public ServiceException(Throwable cause) {
        super(cause);
        this.code = 0;
    }
}
