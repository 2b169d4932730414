/*
 * DataReader that pairs a timestamp with a BufferedSource built from either a Buffer2 or a
 * StreamSource; both constructors store into the same source field, and the getters return the
 * stored values.
 */
package com.daltelio.game_learning_kids;

public final class Response extends DataReader {
    public final long timestamp;
    public final BufferedSource source;

    public Response(long timestamp, Buffer2 buffer) {
        this.timestamp = timestamp;
        this.source = buffer;
    }

    public Response(long timestamp, StreamSource streamSource) {
        this.timestamp = timestamp;
        this.source = streamSource;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final BufferedSource getSource() {
        return this.source;
    }
}
