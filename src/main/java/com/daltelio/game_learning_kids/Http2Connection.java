package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An HTTP/2 connection: its name, the writer of its outgoing frames, the ping in flight and the
 * pushed streams it still tracks.
 */
public final class Http2Connection {
    public static final int TYPE_RST_STREAM = 0x3;
    public static final int TYPE_SETTINGS = 0x4;
    public static final int TYPE_PING = 0x6;
    public static final int FLAG_ACK = 0x1;

    public final String connectionName;
    public final FrameWriter writer;
    public final FrameWriter settingsWriter;
    /** Told about pushed streams; must be set before a push can be cancelled. */
    public Object pushObserver;
    public final Set currentPushRequests = new LinkedHashSet();
    public boolean pingOutstanding;
    public boolean shutdown;

    public Http2Connection(String connectionName, ByteSink sink) {
        this.connectionName = connectionName;
        this.writer = new FrameWriter(sink);
        this.settingsWriter = this.writer;
    }

    /**
     * A ping got no answer in time or could not be sent: the connection is failed.
     */
    public void cancelPing() {
        synchronized (this) {
            if (this.shutdown) {
                return;
            }
            this.shutdown = true;
        }
        try {
            this.writer.rstStream(0, ErrorCode.PROTOCOL_ERROR);
        } catch (IOException ignored) {
        }
        this.writer.close();
    }

    /**
     * Writes HTTP/2 frames: a 9-byte header (24-bit length, type, flags, 31-bit stream id), then
     * the payload.
     */
    public static final class FrameWriter {
        public final ByteSink sink;
        public final Buffer2 frame = new Buffer2();
        public boolean closed;

        public FrameWriter(ByteSink sink) {
            this.sink = sink;
        }

        public synchronized void writePing(int payload1, int payload2, boolean ack) throws IOException {
            writeHeader(0, 8, TYPE_PING, ack ? FLAG_ACK : 0);
            writeInt(payload1);
            writeInt(payload2);
            emit();
        }

        public synchronized void rstStream(int streamId, ErrorCode errorCode) throws IOException {
            writeHeader(streamId, 4, TYPE_RST_STREAM, 0);
            writeInt(errorCode.code);
            emit();
        }

        /**
         * Acknowledges the peer's settings for connection.
         */
        public synchronized void applySettings(Http2Connection connection) {
            if (connection.shutdown) {
                return;
            }
            try {
                writeHeader(0, 0, TYPE_SETTINGS, FLAG_ACK);
                emit();
            } catch (IOException e) {
                connection.cancelPing();
            }
        }

        public synchronized void close() {
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.sink.close();
        }

        private void writeHeader(int streamId, int length, int type, int flags) throws IOException {
            if (this.closed) {
                throw new IOException("closed");
            }
            this.frame.write(new byte[]{(byte) (length >>> 16), (byte) (length >>> 8), (byte) length,
                    (byte) type, (byte) flags});
            writeInt(streamId & 0x7fffffff);
        }

        private void writeInt(int value) {
            this.frame.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
        }

        private void emit() {
            this.sink.write(this.frame, this.frame.size);
            this.sink.flush();
        }
    }
}
