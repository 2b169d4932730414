/*
 * An IOException carrying an ErrorCode, with the message "stream was reset: " followed by that
 * code's string form.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class RequestFailure extends IOException {
    public final ErrorCode errorCode;

    public RequestFailure(ErrorCode errorCode2) {
        super("stream was reset: " + errorCode2);
        this.errorCode = errorCode2;
    }
}
