/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package com.daltelio.game_learning_kids;

import android.util.AndroidRuntimeException;

public final class GameRuntimeException extends AndroidRuntimeException {
    public GameRuntimeException(String str) {
        super(str);
    }
}
