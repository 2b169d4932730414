package com.daltelio.game_learning_kids;

/**
 * A destination that events are sent to: it prepares (decorates) each event before it is stored.
 */
public interface TransportBackend {
    Event prepare(Event event);
}
