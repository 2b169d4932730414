package com.daltelio.game_learning_kids;

/**
 * Fails a request's future with the error the request got.
 */
public final class RequestFailureListener {
    public final String url;
    public final ResponseFuture future;

    public RequestFailureListener(String url, ResponseFuture future) {
        this.url = url;
        this.future = future;
    }

    public final void onErrorResponse(Throwable error) {
        future.zze(error);
    }
}
