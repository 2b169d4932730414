/*
 * Contract for a single HTTP exchange: write the request headers and body, finish the request,
 * read the response headers, open the response body, or cancel.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;

public interface HttpExchangeCodec
{
    void finishRequest();

    void cancel();

    ByteSink createRequestBody(HttpRequest request, long contentLength);

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws RequestFailure, InterruptedIOException, ProtocolException;

    Response openResponseBody(HttpResponse response);

    void writeRequestHeaders(HttpRequest request) throws IOException;

}
