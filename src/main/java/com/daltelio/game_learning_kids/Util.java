package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The HTTP client built from an HttpClient's settings: its call dispatcher (which also names the
 * response cache directory), interceptors, cookie store, response cache, event listener factory
 * (config and connectionPool: the factory whose listener every call reports to) and timeouts.
 */
public final class Util {
    public final Dispatcher dispatcher;
    public final List interceptors;
    public final List networkInterceptors;
    public final Object cookieJar;
    public final HttpCache cache;
    public final Object eventListenerFactory;
    public final Dispatcher config;
    public final Dispatcher connectionPool;
    public final boolean retryOnFailure;
    public final boolean followRedirects;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public Util(HttpClient builder) {
        this.dispatcher = builder.dispatcher != null ? builder.dispatcher : new Dispatcher((java.io.File) null, 0L);
        this.interceptors = Collections.unmodifiableList(new ArrayList(builder.interceptors));
        this.networkInterceptors = Collections.unmodifiableList(new ArrayList(builder.networkInterceptors));
        this.cookieJar = builder.authenticator;
        this.cache = this.dispatcher.directory != null ? new HttpCache(this.dispatcher) : null;
        this.eventListenerFactory = builder.eventHandler;
        this.config = new Dispatcher(builder.eventHandler.target);
        this.connectionPool = this.config;
        this.retryOnFailure = builder.retryOnFailure;
        this.followRedirects = builder.followRedirects;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
    }
}
