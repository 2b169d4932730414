package com.daltelio.game_learning_kids;

/**
 * The event editing rules of one app and the state of their last run.
 */
public final class ServiceDelegateHolder {
    public final EvaluationState callback = new EvaluationState();

    /**
     * Starts a run on the event: it is kept as it came and as it is now, and nothing is created
     * yet. True when the event was taken; a rule that fails throws WrappedException.
     */
    public final boolean apply(EventSnapshot event) throws WrappedException {
        this.callback.original = event;
        this.callback.current = new EventSnapshot(event.name, event.timestamp, new java.util.HashMap(event.params));
        this.callback.created.clear();
        return true;
    }
}
