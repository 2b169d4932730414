package com.daltelio.game_learning_kids;

import android.view.Window;

/**
 * Lets a toolbar host be handed the window title and window callback.
 */
public interface ToolbarCallbacks {

    /**
     * Sets the window title.
     */
    void setWindowTitle(CharSequence title);

    /**
     * Sets the window callback.
     */
    void setWindowCallback(Window.Callback windowCallback);
}
