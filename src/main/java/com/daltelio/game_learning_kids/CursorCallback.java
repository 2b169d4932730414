package com.daltelio.game_learning_kids;

/**
 * The store step of a scheduled event (kind 0): it records the prepared event for its transport
 * context in the runtime.
 */
public final class CursorCallback implements Runnable {
    public final TransportRuntime runtime;
    public final TransportContext context;
    public final Event event;
    public final int kind;

    public CursorCallback(TransportRuntime runtime, TransportContext context, Event event, int kind) {
        this.runtime = runtime;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                runtime.store(context, event);
                break;
        }
    }
}
