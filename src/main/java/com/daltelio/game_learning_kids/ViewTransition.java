package com.daltelio.game_learning_kids;

/** A transition of fragment views; its clone keeps the type. */
public abstract class ViewTransition extends AnimationHolder2 {
    @Override
    public ViewTransition clone() {
        return (ViewTransition) super.clone();
    }
}
