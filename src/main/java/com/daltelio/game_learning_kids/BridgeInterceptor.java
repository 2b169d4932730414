/*
 * Fills in default request headers, then passes the rebuilt request to the next step of the chain.
 * Host, Connection and User-Agent are added only when the request lacks them. When there is a
 * body, its length is always added, and its type is added when it has one.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

/** Adds the headers every request carries (Host, Connection, User-Agent, the body's type and length). */
public final class BridgeInterceptor implements RealChain.Step {
    public final Object cookieJar;

    public BridgeInterceptor(Object cookieJar) {
        this.cookieJar = cookieJar;
    }

    @Override
    public final HttpResponse intercept(RealChain chain) throws IOException {
        HttpRequest request = chain.request;
        RequestBuilder builder = new RequestBuilder(request);
        ParsedUrl url = request.url;
        if (request.header("Host") == null) {
            // The port is left out when it equals the scheme's default. A non-default port 8080 on
            // host h gives "h:8080".
            builder.addHeader("Host", url.port == ParsedUrl.defaultPort(url.scheme) ? url.host : url.host + ":" + url.port);
        }
        if (request.header("Connection") == null) {
            builder.addHeader("Connection", "Keep-Alive");
        }
        if (request.header("User-Agent") == null) {
            // Falls back to a fixed agent name when the system property is unset.
            String agent = System.getProperty("http.agent");
            builder.addHeader("User-Agent", agent != null ? agent : "game_learning_kids");
        }
        if (request.body != null) {
            if (request.body.contentType != null) {
                builder.addHeader("Content-Type", request.body.contentType);
            }
            // The length comes from the body's in-memory byte array.
            builder.addHeader("Content-Length", String.valueOf(request.body.content.length));
        }
        // The builder's request goes on, not the original one.
        return chain.proceed(builder.build());
    }
}
