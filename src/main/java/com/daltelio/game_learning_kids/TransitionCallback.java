package com.daltelio.game_learning_kids;

/** Told when a view transition ended. */
public interface TransitionCallback {
    void onTransitionEnd();
}
