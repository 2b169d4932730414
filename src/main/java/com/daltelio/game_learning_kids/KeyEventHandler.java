/*
 * Single-method contract that takes a KeyEvent and returns a boolean result.
 */
package com.daltelio.game_learning_kids;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean handleKeyEvent(KeyEvent keyEvent);
}
