package com.daltelio.game_learning_kids;

/**
 * A named transport of one transport context. No transport backend is rebuilt here: send hands an
 * event to the runtime (Repository), which keeps it for its context until it is uploaded.
 */
public final class TransportImpl {
    public final TransportContext transportContext;
    public final String name;

    public TransportImpl(TransportContext transportContext, String name) {
        this.transportContext = transportContext;
        this.name = name;
    }

    public final void send(Object event) {
        Repository.getInstance().store(this.transportContext, event);
    }
}
