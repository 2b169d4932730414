/*
 * Loads http and https images. load turns the network policy flags into a Cache-Control header,
 * runs one synchronous call on the shared HTTP client, and wraps the response body with whether it
 * came from the network or the disk cache. A non-2xx status or an empty cached body closes the
 * body and throws, and every exception leaves load unchecked. A network download with a positive
 * length reports its size to the stats handler. A request may be retried twice, unless the network
 * is known to be disconnected.
 */
package com.daltelio.game_learning_kids;

import android.net.NetworkInfo;
import android.os.Handler;

import java.io.IOException;

public final class NetworkRequestHandler extends ImageRequestHandler {

    /**
     * Its lock field holds the HTTP client that load runs calls on.
     */
    public final RequestQueue client;

    /**
     * Its handler receives message 4 carrying the byte count of each network download.
     */
    public final Dispatcher2 stats;

    public NetworkRequestHandler(RequestQueue client, Dispatcher2 stats) {
        this.client = client;
        this.stats = stats;
    }

    @Override
    public final boolean canHandle(ImageRequest request) {
        String scheme = request.uri.getScheme();
        boolean handled;
        // The comparison is case-sensitive, and a URI without a scheme returns false because
        // equals on null is false.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            handled = false;
        } else {
            handled = true;
        }

        return handled;
    }

    @Override
    public final BridgeModel load(ImageRequest request, int networkPolicy) {
        try {
            // Translate the network policy flags into a Cache-Control value.
            CacheControl cacheControl;
            // Bit 4 forces the cache and overrides the other bits; bit 1 sets no-cache and bit 2
            // no-store. For example, policy 3 sets both no-cache and no-store, policy 5 yields
            // FORCE_CACHE, and 0 adds no header.
            if (networkPolicy != 0) {
                if ((networkPolicy & 4) != 0) {
                    cacheControl = CacheControl.FORCE_CACHE;
                } else {
                    CacheControlBuilder builder = new CacheControlBuilder();
                    if ((networkPolicy & 1) != 0) {
                        builder.noCache = true;
                    }
                    if ((networkPolicy & 2) != 0) {
                        builder.noStore = true;
                    }
                    cacheControl = new CacheControl(builder);
                }
            } else {
                cacheControl = null;
            }

            RequestBuilder requestBuilder = new RequestBuilder(9);
            requestBuilder.setUrl(request.uri.toString());
            if (cacheControl != null) {
                String value = cacheControl.toString();
                // An empty directive string removes the header instead of sending an empty value.
                if (value.isEmpty()) {
                    requestBuilder.removeHeader("Cache-Control");
                } else {
                    requestBuilder.addHeader("Cache-Control", value);
                }
            }

            HttpRequest httpRequest = requestBuilder.build();
            Util httpClient = (Util) this.client.lock;
            // getClass only makes a null client fail at once with NullPointerException.
            httpClient.getClass();
            RequestCall call = new RequestCall(httpClient, httpRequest, false);
            call.connection = (AppHelper) httpClient.config.listener;
            // A call may run only once. This call is new, so the flag starts false and the check
            // passes.
            synchronized (call) {
                if (call.executed) {
                    throw new IllegalStateException("Already Executed");
                }
                call.executed = true;
            }

            Object session = TlsPlatform.INSTANCE.getSession();
            call.retryInterceptor.state = session;
            call.connection.getClass();

            HttpResponse response;
            try {
                try {
                    httpClient.dispatcher.enqueue(call);
                    response = call.getResponseWithInterceptorChain();
                } catch (IOException e) {
                    call.connection.getClass();
                    throw e;
                }
            } catch (Throwable e) {
                // Both the failure path here and the success path below call finished, so the
                // dispatcher releases the call either way.
                call.client.dispatcher.finished(call);
                throw e;
            }
            httpClient.dispatcher.finished(call);

            DataReader body = response.body;
            int code = response.code;
            // The body is closed before throwing, so a rejected response does not keep its stream
            // open.
            if (!(code >= 200 && code < 300)) {
                body.close();
                throw new ResponseCodeException(response.code);
            }

            LoadedFrom loadedFrom;
            // A non-null cache response marks the result as DISK, otherwise NETWORK.
            if (response.cacheResponse == null) {
                loadedFrom = LoadedFrom.NETWORK;
            } else {
                loadedFrom = LoadedFrom.DISK;
            }

            // A cached response with zero length is rejected, after closing the body, rather than
            // returned as an empty image.
            if (loadedFrom == LoadedFrom.DISK && body.contentLength() == 0L) {
                body.close();
                throw new ContentLengthException();
            }

            // Report the downloaded size to the stats handler.
            if (loadedFrom == LoadedFrom.NETWORK && body.contentLength() > 0L) {
                Dispatcher2 stats = this.stats;
                long length = body.contentLength();
                Handler handler = stats.handler;
                handler.sendMessage(handler.obtainMessage(4, Long.valueOf(length)));
            }

            // The body's source passes to the caller, who must close it, since load does not.
            return new BridgeModel(body.source(), loadedFrom);
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException escape load without being declared or
            // wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat any Throwable as allowed. The method always
     * throws, so the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final int getRetryCount() {
        return 2;
    }

    @Override
    public final boolean shouldRetry(NetworkInfo info) {
        boolean retry;
        // Null network info counts as unknown and allows a retry; only a known-disconnected
        // network stops it.
        if (info != null && !info.isConnected()) {
            retry = false;
        } else {
            retry = true;
        }

        return retry;
    }
}
