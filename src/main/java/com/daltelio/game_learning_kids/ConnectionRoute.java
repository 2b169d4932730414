/*
 * Identifies a connection's path by its server address, proxy and socket address, with value
 * equality so equal routes match in hashed collections.
 */
package com.daltelio.game_learning_kids;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * The way a connection reaches its server: the address, the proxy used and the socket address
 * dialled.
 */
public final class ConnectionRoute {
    public final ServerAddress address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ConnectionRoute(ServerAddress address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ConnectionRoute)) {
            return false;
        }
        ConnectionRoute other = (ConnectionRoute) o;
        // equals and hashCode call methods on every field, so all three fields must be non-null.
        return address.equals(other.address) && proxy.equals(other.proxy) && socketAddress.equals(other.socketAddress);
    }

    @Override
    public final int hashCode() {
        // With field hashes a, p and s the result is (a*31 + p)*31 + s, which agrees with equals.
        return (address.hashCode() * 31 + proxy.hashCode()) * 31 + socketAddress.hashCode();
    }
}
