package com.daltelio.game_learning_kids;

import java.io.IOException;

/** An image download answered with an HTTP code outside 2xx. */
public final class ResponseCodeException extends IOException {
    public final int code;

    public ResponseCodeException(int code) {
        super("HTTP " + code);
        this.code = code;
    }
}
