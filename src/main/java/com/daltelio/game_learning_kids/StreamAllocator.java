package com.daltelio.game_learning_kids;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.Iterator;

/**
 * Finds a connection for one call's streams and lets it go when the call is done. codec is the
 * stream being exchanged, null between streams.
 */
public final class StreamAllocator {
    public final ServerAddress address;
    public PooledConnection connection;
    public Object codec;
    public boolean released;

    public StreamAllocator(ServerAddress address) {
        this.address = address;
    }

    public final synchronized PooledConnection currentConnection() {
        return connection;
    }

    /**
     * Takes connection for this call and records the call among its allocations.
     */
    public final void acquire(PooledConnection connection, boolean reportedAcquired) {
        if (this.connection != null) {
            throw new IllegalStateException();
        }
        this.connection = connection;
        connection.allocations.add(new WeakReference<>(this));
    }

    /**
     * Gives up what the flags say: no new streams on the connection, the whole allocation, or the
     * finished stream. Returns the socket to close when the connection is left unused.
     */
    public final Socket release(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            this.codec = null;
        }
        if (released) {
            this.released = true;
        }
        Socket socket = null;
        if (connection != null) {
            if (noNewStreams) {
                connection.noNewStreams = true;
            }
            if (this.codec == null && (this.released || connection.noNewStreams)) {
                for (Iterator<Reference> it = connection.allocations.iterator(); it.hasNext(); ) {
                    if (it.next().get() == this) {
                        it.remove();
                        break;
                    }
                }
                if (connection.allocations.isEmpty()) {
                    socket = connection.socket;
                }
                connection = null;
            }
        }
        return socket;
    }
}
