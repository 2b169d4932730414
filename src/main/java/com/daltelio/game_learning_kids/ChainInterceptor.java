package com.daltelio.game_learning_kids;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Kind 0, the cache step (target: the client's HttpCache, or null): a request that may be answered
 * from the cache gets the cached response; only-if-cached with nothing cached gets 504; a network
 * response is offered to the cache. Kind 1, the connect step (target: the client): the server step
 * opens the connection, so the request goes straight on.
 */
public final class ChainInterceptor implements RealChain.Step {
    public final Object target;
    public final int kind;

    public ChainInterceptor(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final HttpResponse intercept(RealChain chain) throws IOException {
        HttpRequest request = chain.request;
        if (kind != 0) {
            return chain.proceed(request);
        }
        HttpCache cache = (HttpCache) target;
        HttpResponse cached = cache != null ? cache.get(request) : null;
        CacheControl control = request.cacheControl();
        if (cached != null && !control.noCache) {
            return new HttpResponse(request, cached.code, cached.message, cached.headers, cached.body, cached);
        }
        if (control.onlyIfCached) {
            return new HttpResponse(request, 504, "Unsatisfiable Request (only-if-cached)", new Headers2(new Headers(6)),
                    new Response(0L, new StreamSource(new ByteArrayInputStream(new byte[0]), new SinkTimeout())), null);
        }
        HttpResponse network = chain.proceed(request);
        return cache != null ? cache.put(network) : network;
    }
}
