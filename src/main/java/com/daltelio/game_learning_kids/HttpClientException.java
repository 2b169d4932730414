/*
 * Passes a message, and optionally a cause, straight to the base exception.
 */
package com.daltelio.game_learning_kids;

public class HttpClientException extends HttpBaseException {
    public HttpClientException(String str) {
        super(str);
    }

    public HttpClientException(String str, Throwable exc) {
        super(str, exc);
    }
}
