/*
 * Game-specific exception extending HttpBaseException, built with or without a message.
 */
package com.daltelio.game_learning_kids;

public final class GameException extends HttpBaseException {

    public GameException(String message) {
        super(message);
    }

    public GameException() {
    }
}
