package com.daltelio.game_learning_kids;

/** Told whether the watched field holds any text. */
public interface InputFocusHandler {
    void onTextPresenceChanged(boolean hasText);
}
