package com.daltelio.game_learning_kids;

/**
 * An observer of a live value bound to a lifecycle owner: it gets values while active.
 */
public abstract class ActiveObserverEntry {
    public final Object owner;
    public final ValueObserver observer;
    public boolean active;
    public int lastVersion = -1;

    public ActiveObserverEntry(Object owner, ValueObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    /** Whether the entry receives values whatever the owner's state. */
    public boolean isAlwaysActive() {
        return false;
    }

    /** Delivers the value of the given version once. */
    public final void dispatch(Object value, int version) {
        if ((active || isAlwaysActive()) && version > lastVersion) {
            lastVersion = version;
            observer.onChanged(value);
        }
    }
}
