package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * The first step of a call: it passes the request on, and tries once more after a failed exchange
 * when the client retries on failure. state is where the call started (TlsPlatform.getSession).
 */
public final class RetryInterceptor implements RealChain.Step {
    public final Util client;
    public final boolean forWebSocket;
    public Object state;

    public RetryInterceptor(Util client, boolean forWebSocket) {
        this.client = client;
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final HttpResponse intercept(RealChain chain) throws IOException {
        try {
            return chain.proceed(chain.request);
        } catch (IOException e) {
            if (!client.retryOnFailure) {
                throw e;
            }
            return chain.proceed(chain.request);
        }
    }
}
