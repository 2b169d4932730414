/*
 * Names lifecycle events and maps each to the state the owner is in after it.
 */
package com.daltelio.game_learning_kids;

public enum LifecycleEvent {

    ON_CREATE,

    ON_START,

    ON_RESUME,

    ON_PAUSE,

    ON_STOP,

    ON_DESTROY,

    ON_ANY;

    /**
     * Stop leads down to CREATED and pause down to STARTED, while create and start lead up to the
     * same states. ON_ANY has no state and throws IllegalArgumentException.
     */
    public final LifecycleState getTargetState() {
        switch (this) {
            case ON_CREATE, ON_STOP -> {
                return LifecycleState.CREATED;
            }
            case ON_START, ON_PAUSE -> {
                return LifecycleState.STARTED;
            }
            case ON_RESUME -> {
                return LifecycleState.RESUMED;
            }
            case ON_DESTROY -> {
                return LifecycleState.DESTROYED;
            }
            default -> {
                throw new IllegalArgumentException(this + " has no target state");
            }
        }
    }
}
