/*
 * Bundles an address, a proxy and a socket address as one route that equals and hashCode compare
 * as a value.
 */
package com.daltelio.game_learning_kids;

import java.net.InetSocketAddress;
import java.net.Proxy;

/** One way to reach an address: through proxy, to the socket address. */
public final class ProxyRoute {
    public final ConnectionAddress address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ProxyRoute(ConnectionAddress address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ProxyRoute)) {
            return false;
        }
        ProxyRoute route = (ProxyRoute) other;
        // address is compared by identity, matching identityHashCode in hashCode; proxy and
        // socketAddress are compared by equals, so both must be non-null.
        return route.address == address && route.proxy.equals(proxy) && route.socketAddress.equals(socketAddress);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31, the seed of this 31-based fold.
        return ((527 + System.identityHashCode(address)) * 31 + proxy.hashCode()) * 31 + socketAddress.hashCode();
    }
}
