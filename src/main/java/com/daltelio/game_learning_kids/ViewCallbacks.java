package com.daltelio.game_learning_kids;

/** Callbacks of a view shown by a transition. */
public interface ViewCallbacks {
}
