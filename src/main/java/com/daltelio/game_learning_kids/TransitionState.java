package com.daltelio.game_learning_kids;

import android.animation.Animator;

/** Animation state of a fragment's view: the animator that runs on it, if any. */
public class TransitionState {
    public Animator animator;
}
