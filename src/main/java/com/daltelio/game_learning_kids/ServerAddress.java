package com.daltelio.game_learning_kids;

/**
 * Where a connection goes: host and port. Two addresses are the same server when both match.
 */
public final class ServerAddress {
    public final String host;
    public final int port;

    public ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ServerAddress && host.equals(((ServerAddress) o).host) && port == ((ServerAddress) o).port;
    }

    @Override
    public final int hashCode() {
        return host.hashCode() * 31 + port;
    }
}
