package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds the registered transport backends, the scheduler that runs the store step of each event,
 * and the events stored so far, in order.
 */
public final class TransportRuntime {
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    public final Object scheduler;
    public final ArrayList<Event> storedEvents = new ArrayList<>();
    public final ArrayList<TransportContext> storedContexts = new ArrayList<>();

    public TransportRuntime(Object scheduler) {
        this.scheduler = scheduler;
    }

    public final synchronized void store(TransportContext context, Event event) {
        storedContexts.add(context);
        storedEvents.add(event);
    }
}
