package com.daltelio.game_learning_kids;

import android.view.KeyEvent;

/**
 * Gets a key event first; true means it was handled and goes no further.
 */
public interface KeyEventProcessor {
    boolean processKeyEvent(KeyEvent keyEvent);
}
