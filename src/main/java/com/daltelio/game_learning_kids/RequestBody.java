package com.daltelio.game_learning_kids;

/**
 * The body of an HTTP request: its content type and bytes.
 */
public final class RequestBody {
    public final String contentType;
    public final byte[] content;

    public RequestBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }
}
