package com.daltelio.game_learning_kids;

/** Told when a removal transition ended and the view left the overlay. */
public interface TransitionEndCallback {
    void onTransitionEnd();
}
