/*
 * Callback that passes a new boolean value to onValueChanged.
 */
package com.daltelio.game_learning_kids;

public interface ViewListener {
    void onValueChanged(boolean newValue);
}
