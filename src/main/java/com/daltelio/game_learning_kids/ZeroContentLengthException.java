/*
 * IOException with a fixed message for a response whose content-length header is zero.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class ZeroContentLengthException extends IOException {
    public ZeroContentLengthException() {
        super("Received response with 0 content-length header.");
    }
}
