package com.daltelio.game_learning_kids;

/**
 * One stream of an HTTP/2 connection. It is closed at most once, with the error code that ended
 * it; threads waiting on the stream are woken when it closes.
 */
public class ConnectionStream {
    public final int id;
    public ErrorCode errorCode;

    public ConnectionStream(int id) {
        this.id = id;
    }

    /** Closes the stream with code; false when it was already closed. */
    public final synchronized boolean closeWithError(ErrorCode code) {
        if (this.errorCode != null) {
            return false;
        }
        this.errorCode = code;
        notifyAll();
        return true;
    }
}
