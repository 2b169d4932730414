/*
 * Service exception for I/O failures, either wrapping the causing IOException or built by passing
 * 0 to the parent.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class IoFailureException extends ServiceException {
    public IoFailureException() {
        super(0);
    }

    public IoFailureException(IOException e) {
        super(e);
    }
}
