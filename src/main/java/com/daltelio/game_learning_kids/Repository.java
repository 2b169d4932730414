package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The transport runtime of the process: its uploader, and the events its transports were given,
 * per transport context. initialize starts it; getInstance refuses before that.
 */
public final class Repository {
    public static volatile Repository instance;

    public final DataHolder uploader;
    public final HashMap<TransportContext, List> events = new HashMap<>();

    public Repository(DataHolder uploader) {
        this.uploader = uploader;
    }

    public static void initialize(DataHolder uploader) {
        synchronized (Repository.class) {
            if (instance == null) {
                instance = new Repository(uploader);
            }
        }
    }

    public static Repository getInstance() {
        Repository runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    public final synchronized void store(TransportContext transportContext, Object event) {
        List contextEvents = this.events.get(transportContext);
        if (contextEvents == null) {
            contextEvents = new ArrayList();
            this.events.put(transportContext, contextEvents);
        }
        contextEvents.add(event);
    }
}
