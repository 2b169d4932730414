/*
 * Holds one HTTP request, taking its URL, method, headers, body and tag from a RequestBuilder. It
 * parses the Cache-Control directives from the headers only when they are first asked for, then
 * keeps them for later calls.
 */
package com.daltelio.game_learning_kids;

// ═══════════════════════════════════════════════════════════════
//  HttpRequest.java
// يمثل طلب HTTP كاملًا مع رابطه وطريقته ورؤوسه وجسمه.
// ═══════════════════════════════════════════════════════════════
public final class HttpRequest {

    public final ParsedUrl  url;
    public final String       method;
    public final Headers2 headers;
    public final RequestBody body;
    public final Object tag;

    /**
     * Holds the parsed Cache-Control directives, or null until cacheControl first runs; it is
     * volatile so a result stored by one thread is visible to others.
     */
    public volatile CacheControl cachedCall;

    public HttpRequest(RequestBuilder builder) {
        this.url    = (ParsedUrl) builder.url;
        this.method = (String)  builder.method;
        this.headers = new Headers2((Headers) builder.headers);
        this.body   = (RequestBody) builder.body;
        // A missing tag falls back to the request itself, so tag is never null.
        this.tag    = builder.tag != null ? builder.tag : this;
    }

    /** يُعيد قيمة رأس معيّن */
    public final String header(String name) {
        return headers.get(name);
    }

    /** The request's Cache-Control directives, read from its headers once. */
    public final CacheControl cacheControl() {
        // Reading the field once into a local means a concurrent write can't change the value
        // between the null check and the return.
        CacheControl result = cachedCall;
        if (result == null) {
            result = CacheControl.parse(headers);
            // Two threads may both see null and both parse; each stores its own result, and the
            // last write is the one kept.
            cachedCall = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // A tag that is the request itself is printed as null, which hides the default set in the
        // constructor.
        return "Request{method=" + method + ", url=" + url + ", tag="
                + (tag == this ? null : tag) + '}';
    }
}
