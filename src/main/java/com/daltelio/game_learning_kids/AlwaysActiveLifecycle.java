package com.daltelio.game_learning_kids;

/**
 * Reports itself active whatever state the lifecycle owner is in. owner is the live value the
 * observer is added to (lifecycle 2.1.0's LiveData).
 */
public final class AlwaysActiveLifecycle extends ActiveObserverEntry {
    public AlwaysActiveLifecycle(androidx.lifecycle.LiveData owner, ValueObserver callback) {
        super(owner, callback);
    }

    @Override
    public final boolean isAlwaysActive() {
        return true;
    }
}
