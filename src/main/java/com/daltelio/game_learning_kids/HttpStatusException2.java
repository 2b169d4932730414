/*
 * IOException that carries an HTTP status code, with the message "HTTP " followed by the code;
 * reserved is always zero.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class HttpStatusException2 extends IOException {
    public final int reserved;

    public final int statusCode;

    public HttpStatusException2(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
        this.reserved = 0;
    }
}
