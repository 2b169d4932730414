/*
 * Runs a single HTTP request through an ordered interceptor chain to get a response. The call
 * keeps the client, the original request and a retry interceptor of its own. clone makes a new
 * call with the same client, request and websocket flag, so the copy gets a new retry interceptor,
 * and it takes its connection from the client's connection pool. getResponseWithInterceptorChain
 * rebuilds the list every time and hands it to a RealChain.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.util.ArrayList;

public final class RequestCall implements Cloneable {
    public final Util client;
    public boolean executed;
    public final boolean forWebSocket;
    public final RetryInterceptor retryInterceptor;
    public final HttpRequest originalRequest;
    /**
     * The constructor leaves this null, and clone sets it from the pool. It is passed into the
     * chain.
     */
    public AppHelper connection;

    public RequestCall(Util client, HttpRequest request, boolean z) {
        this.client = client;
        this.originalRequest = request;
        this.forWebSocket = z;
        this.retryInterceptor = new RetryInterceptor(client, z);
    }

    @Override // java.lang.Object
    public final Object clone() {
        Util clientBuilder = this.client;
        HttpRequest request = this.originalRequest;
        boolean z = this.forWebSocket;
        RequestCall requestCall = new RequestCall(clientBuilder, request, z);
        Dispatcher dispatcher = clientBuilder.connectionPool;
        requestCall.connection = (AppHelper) dispatcher.connection;
        return requestCall;
    }

    public final HttpResponse getResponseWithInterceptorChain() throws IOException {
        // Order matters because each stage passes to the next. Application interceptors come
        // first, then retry, the bridge with the cookie jar, the two ChainInterceptors, the
        // network interceptors and, last, the server call.
        ArrayList arrayList = new ArrayList();
        Util client = this.client;
        arrayList.addAll(client.interceptors);
        arrayList.add(this.retryInterceptor);
        arrayList.add(new BridgeInterceptor(client.cookieJar));
        HttpCache cache = client.cache;
        // With no cache configured, this stage gets null instead of failing.
        arrayList.add(new ChainInterceptor(cache != null ? cache.internalCache : null, 0));
        arrayList.add(new ChainInterceptor(client, 1));
        boolean z = this.forWebSocket;
        // Websocket calls skip the network interceptors.
        if (!z) {
            arrayList.addAll(client.networkInterceptors);
        }
        arrayList.add(new CallServerInterceptor(z));
        HttpRequest originalRequest = this.originalRequest;
        // The chain starts at index 0 with three null arguments, this call, its connection and the
        // client's connect, read and write timeouts.
        return new RealChain(arrayList, null, null, null, 0, originalRequest, this, this.connection, client.connectTimeout, client.readTimeout, client.writeTimeout).proceed(originalRequest);
    }
}
