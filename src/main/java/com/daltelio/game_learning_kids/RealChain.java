package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.util.List;

/**
 * The chain a call's request runs through: each step (interceptor) gets the chain positioned after
 * itself and may pass the request on with proceed; the last step talks to the server.
 */
public final class RealChain {
    /** One step of the chain. */
    public interface Step {
        HttpResponse intercept(RealChain chain) throws IOException;
    }

    public final List interceptors;
    public final Object streamAllocation;
    public final Object httpCodec;
    public final Object connection;
    public final int index;
    public final HttpRequest request;
    public final RequestCall call;
    public final AppHelper eventListener;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;

    public RealChain(List interceptors, Object streamAllocation, Object httpCodec, Object connection, int index,
                     HttpRequest request, RequestCall call, AppHelper eventListener, int connectTimeout,
                     int readTimeout, int writeTimeout) {
        this.interceptors = interceptors;
        this.streamAllocation = streamAllocation;
        this.httpCodec = httpCodec;
        this.connection = connection;
        this.index = index;
        this.request = request;
        this.call = call;
        this.eventListener = eventListener;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    /** Runs request through the step at index, which gets the chain from the next step on. */
    public final HttpResponse proceed(HttpRequest request) throws IOException {
        if (index >= interceptors.size()) {
            throw new AssertionError("no step left to answer " + request);
        }
        RealChain next = new RealChain(interceptors, streamAllocation, httpCodec, connection, index + 1,
                request, call, eventListener, connectTimeout, readTimeout, writeTimeout);
        HttpResponse response = ((Step) interceptors.get(index)).intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptors.get(index) + " returned null");
        }
        return response;
    }
}
