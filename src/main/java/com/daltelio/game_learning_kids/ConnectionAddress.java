package com.daltelio.game_learning_kids;

import java.net.Proxy;
import java.net.ProxySelector;

/** Where a call connects to: the URL, the name resolver, and the proxy (or the selector that picks one). */
public final class ConnectionAddress {
    public final ParsedUrl url;
    public final Object dns;
    public final ProxySelector proxySelector;
    public final Proxy proxy;

    public ConnectionAddress(ParsedUrl url, Object dns, ProxySelector proxySelector, Proxy proxy) {
        this.url = url;
        this.dns = dns;
        this.proxySelector = proxySelector;
        this.proxy = proxy;
    }
}
