package com.daltelio.game_learning_kids;

import java.io.Closeable;

/** The event store of the transport: a resource that is closed when done. */
public interface ClosableResource extends Closeable {
    /** The transport contexts that still have events (TransportContext each). */
    Iterable loadActiveContexts();
}
