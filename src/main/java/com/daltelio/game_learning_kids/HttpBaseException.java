package com.daltelio.game_learning_kids;

/**
 * Base of the app's checked failures (network requests, games).
 */
public class HttpBaseException extends Exception {
    public HttpBaseException() {
        super();
    }

    public HttpBaseException(String message) {
        super(message);
    }

    public HttpBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
