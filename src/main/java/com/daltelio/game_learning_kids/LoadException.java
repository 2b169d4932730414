/*
 * Exception for load failures that carries a message and, optionally, the exception that caused
 * it.
 */
package com.daltelio.game_learning_kids;

public final class LoadException extends HttpClientException {
    public LoadException(String str) {
        super(str);
    }

    public LoadException(String str, Exception exc) {
        super(str, exc);
    }
}
