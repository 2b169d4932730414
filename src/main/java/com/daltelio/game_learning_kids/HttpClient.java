/*
 * Holds a network client's settings, all fixed by the no-argument constructor. Each instance gets
 * empty interceptor lists, its own route database and connection pool, and shared default helpers
 * for the remaining collaborators. Retries and both redirect kinds are enabled, and each timeout
 * is 10000.
 */
package com.daltelio.game_learning_kids;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public final class HttpClient {
    public Dispatcher dispatcher;
    public final ArrayList interceptors = new ArrayList();
    public final ArrayList networkInterceptors = new ArrayList();
    public final RouteDatabase routeDatabase = new RouteDatabase();
    /**
     * Refers to the shared default lists directly; no copy is made here.
     */
    public final List primaryDefaults = HttpClientDefaults.PRIMARY_LIST;
    public final List secondaryDefaults = HttpClientDefaults.SECONDARY_LIST;
    public final ActivityDispatcher eventHandler;
    public final ProxySelector proxySelector;
    public final AppHelper authenticator;
    public final SocketFactory socketFactory;
    public final HostnameMatcher hostnameMatcher;
    public final Cache cache;
    public final AppHelper primaryConfig;
    public final AppHelper secondaryConfig;
    public final ConnectionPool connectionPool;
    public final AppHelper proxyAuthenticator;
    /**
     * All three flags are final and set true in the constructor, so no instance can turn them off.
     */
    public final boolean retryOnFailure;
    public final boolean followRedirects;
    public final boolean followSecureRedirects;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public HttpClient() {
        AppHelper appHelper = AppHelper.instanceThree;
        // Wraps the shared helper instance with case code 13.
        this.eventHandler = new ActivityDispatcher(appHelper, 13);
        this.proxySelector = ProxySelector.getDefault();
        this.authenticator = HelperDefaults.DEFAULT;
        this.socketFactory = SocketFactory.getDefault();
        this.hostnameMatcher = HostnameMatcher.INSTANCE;
        this.cache = Cache.DEFAULT;
        this.primaryConfig = ConfigHolder3.DEFAULT;
        // The secondary configuration is the same object as the primary one.
        this.secondaryConfig = this.primaryConfig;
        // Each client gets its own pool, unlike the shared instances assigned around it.
        this.connectionPool = new ConnectionPool();
        this.proxyAuthenticator = NoProxyAuthenticator.NONE;
        this.retryOnFailure = true;
        this.followRedirects = true;
        this.followSecureRedirects = true;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
