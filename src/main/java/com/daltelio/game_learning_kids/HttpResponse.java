package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * The answer to an HttpRequest: status code and message, headers, body, and the cached response it
 * was served from (null when it came from the network).
 */
public final class HttpResponse {
    public final HttpRequest request;
    public final int code;
    public final String message;
    public final Headers2 headers;
    public final DataReader body;
    public final HttpResponse cacheResponse;
    public CacheControl cacheControl;

    public HttpResponse(HttpRequest request, int code, String message, Headers2 headers, DataReader body,
                        HttpResponse cacheResponse) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.cacheResponse = cacheResponse;
    }

    /** The last value of the header name, or null. */
    public final String header(String name) {
        return headers.get(name);
    }

    /** The response's Cache-Control directives, read from its headers once. */
    public final CacheControl cacheControl() {
        CacheControl result = cacheControl;
        if (result == null) {
            result = CacheControl.parse(headers);
            cacheControl = result;
        }
        return result;
    }

    /** Reads one byte of the body; -1 at its end. */
    public final int read() throws IOException {
        return body.source().inputStream().read();
    }

    /** Reads up to length bytes of the body into buffer at offset; -1 at its end. */
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return body.source().inputStream().read(buffer, offset, length);
    }
}
