package com.daltelio.game_learning_kids;

import java.util.Map;

/**
 * The answer to an HTTP request: status code, headers and body.
 */
public final class ResponseData {
    public final int statusCode;
    public final Map headers;
    public final byte[] body;

    public ResponseData(int statusCode, Map headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
