/*
 * Declares a title getter and a hook that registers with a CallbackController.
 */
package com.daltelio.game_learning_kids;

public interface TitledCallback {

    String getTitle();

    void registerCallback(CallbackController controller);
}
