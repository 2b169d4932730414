/*
 * Opens an HttpURLConnection to the chain's request URL with the chain's timeouts, then copies the
 * method, headers and any body onto it. It reads back the status, header fields and body stream
 * and wraps them in an HttpResponse. As the last step, it never calls chain.proceed.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** The last step: sends the request to the server and reads its answer. */
public final class CallServerInterceptor implements RealChain.Step {
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final HttpResponse intercept(RealChain chain) throws IOException {
        HttpRequest request = chain.request;
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url.toString()).openConnection();
        connection.setConnectTimeout(chain.connectTimeout);
        connection.setReadTimeout(chain.readTimeout);
        connection.setRequestMethod(request.method);
        // Headers keep names and values in one flat array, so the header count is half its length;
        // six entries give three headers.
        int count = request.headers.namesAndValues.length / 2;
        for (int i = 0; i < count; i++) {
            connection.addRequestProperty(request.headers.nameAt(i), request.headers.valueAt(i));
        }
        if (request.body != null) {
            connection.setDoOutput(true);
            // Try-with-resources closes the body stream before getResponseCode reads the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.content);
            }
        }
        int code = connection.getResponseCode();
        Headers headers = new Headers(6);
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // The status line comes back under a null key, so it is skipped.
            if (field.getKey() == null) {
                continue;
            }
            for (String value : field.getValue()) {
                headers.add(field.getKey(), value);
            }
        }
        // For codes of 400 and up, getInputStream throws, so the error stream is read instead.
        // When it is null, an empty stream takes its place.
        InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (body == null) {
            body = new java.io.ByteArrayInputStream(new byte[0]);
        }
        // getContentLengthLong gives -1 when the length is unknown. The final null leaves the
        // cached-response slot empty, which ChainInterceptor fills only on cache hits.
        return new HttpResponse(request, code, connection.getResponseMessage(), new Headers2(headers),
                new Response(connection.getContentLengthLong(), new StreamSource(body, new SinkTimeout())), null);
    }
}
