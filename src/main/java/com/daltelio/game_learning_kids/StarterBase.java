package com.daltelio.game_learning_kids;

/** Something that starts (an activity, a flow) when start is called. */
public abstract class StarterBase {
    public abstract void start();
}
