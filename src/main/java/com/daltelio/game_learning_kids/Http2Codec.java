package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * An HTTP/2 exchange. When its response body is finished, by reaching the end, failing or being
 * closed, it tells errorReporter once.
 */
public final class Http2Codec {
    /**
     * Told when a stream's body is done; e is null when it ended without a failure.
     */
    public interface StreamFinishedListener {
        void report(boolean noNewStreams, Http2Codec stream, IOException e);
    }

    public final StreamFinishedListener errorReporter;

    public Http2Codec(StreamFinishedListener errorReporter) {
        this.errorReporter = errorReporter;
    }
}
