package com.daltelio.game_learning_kids;

/** Makes the object a binding provides. */
public interface BindingCallback {
    Object create();
}
