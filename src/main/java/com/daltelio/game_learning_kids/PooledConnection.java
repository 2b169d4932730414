package com.daltelio.game_learning_kids;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * An open connection of the pool: its route and socket, the stream allocations that use it, and
 * for a multiplexed (HTTP/2) connection the object that carries its streams.
 */
public final class PooledConnection {
    public final ConnectionRoute route;
    public final Socket socket;
    public final List<Reference> allocations = new ArrayList<>();
    public Object multiplexedConnection;
    public int allocationLimit = 1;
    public boolean noNewStreams;

    public PooledConnection(ConnectionRoute route, Socket socket) {
        this.route = route;
        this.socket = socket;
    }

    /**
     * Whether a new stream to address may use this connection: it has room for one more stream
     * and goes to the same server; a given route must also be the connection's own.
     */
    public final boolean isEligible(ServerAddress address, ConnectionRoute route) {
        if (allocations.size() >= allocationLimit || noNewStreams) {
            return false;
        }
        if (!this.route.address.equals(address)) {
            return false;
        }
        return route == null || this.route.equals(route);
    }
}
