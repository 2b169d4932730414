package com.daltelio.game_learning_kids;

/** A transition listener that only acts when the transition it listens to ends. */
public abstract class Visitable extends AbstractCallbacks {
    @Override
    public abstract void onEnd(Visitor visitor);
}
