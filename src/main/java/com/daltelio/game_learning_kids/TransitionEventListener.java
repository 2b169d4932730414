package com.daltelio.game_learning_kids;

/** Told when a transition is canceled. */
public interface TransitionEventListener {
    void onTransitionCancel();
}
