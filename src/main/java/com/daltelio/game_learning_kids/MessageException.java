/*
 * Exception that carries only a message, passed to ServiceException2.
 */
package com.daltelio.game_learning_kids;

public final class MessageException extends ServiceException2 {
    public MessageException(String message) {
        super(message);
    }
}
