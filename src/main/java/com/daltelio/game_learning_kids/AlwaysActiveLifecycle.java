package com.daltelio.game_learning_kids;

/**
 * Reports itself active whatever state the lifecycle owner is in.
 */
public final class AlwaysActiveLifecycle extends ActiveObserverEntry {
    public AlwaysActiveLifecycle(androidx.lifecycle.OooO0O0 owner, ValueObserver callback) {
        super(owner, callback);
    }

    @Override
    public final boolean isAlwaysActive() {
        return true;
    }
}
