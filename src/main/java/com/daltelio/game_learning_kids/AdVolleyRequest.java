package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzajg;
import com.google.android.gms.internal.ads.zzcfh;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An ads HTTP request in the request queue. The queue answers it with the response, or with the
 * error, which goes to the failure listener.
 */
public final class AdVolleyRequest implements zzajg {
    public final int method;
    public final String url;
    public final ResponseFuture future;
    public final RequestFailureListener errorListener;
    public final byte[] body;
    public final HashMap headers;
    public final zzcfh logger;

    public AdVolleyRequest(int method, String url, ResponseFuture future, RequestFailureListener errorListener, byte[] body, HashMap headers, zzcfh logger) {
        this.method = method;
        this.url = url;
        this.future = future;
        this.errorListener = errorListener;
        this.body = body;
        this.headers = headers;
        this.logger = logger;
    }

    /** The request's headers; an empty map when it has none. */
    public final Map zzl() {
        return headers == null ? Collections.emptyMap() : headers;
    }

    @Override
    public final void zza(Object response) {
        if (response instanceof Throwable) {
            errorListener.onErrorResponse((Throwable) response);
        } else {
            future.zzd(response);
        }
    }
}
