/*
 * Sink wrapper that passes the given DataSink to its parent and, on failure, marks the shared
 * state holder as completed.
 */
package com.daltelio.game_learning_kids;

public final class ForwardingTarget extends SafeSink {
    public final com.daltelio.game_learning_kids.StateHolder state;

    @Override
    public final void onFailure() {
        this.state.completed = true;
    }

    public ForwardingTarget(com.daltelio.game_learning_kids.StateHolder state, DataSink dataSink) {
        super(dataSink);
        this.state = state;
    }
}
