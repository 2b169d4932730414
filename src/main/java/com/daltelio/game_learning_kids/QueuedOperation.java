package com.daltelio.game_learning_kids;

/** A change of a fragment's view waiting to be applied: the visibility state its view gets. */
public final class QueuedOperation {
    public final int state;
    public final BaseFragment target;

    public QueuedOperation(int state, BaseFragment target) {
        this.state = state;
        this.target = target;
    }
}
