package com.daltelio.game_learning_kids;

/**
 * An animation played when a state-list drawable moves between two states. kind says how it was
 * made (0 for one that runs a drawable or animator of its own).
 */
public abstract class DrawableTransition {
    public final int kind;

    public DrawableTransition(int kind) {
        this.kind = kind;
    }

    public abstract void start();

    public abstract void stop();

    /** Whether the transition back is this one played in reverse. */
    public boolean isAutoReverse() {
        return false;
    }

    /** Plays the transition backwards; one that cannot run backwards stays as it is. */
    public void reverse() {
    }
}
