/*
 * Adapts a seekable BufferedInput to MediaDataSource. It tracks the current read position and
 * seeks only when a read asks for a different offset. A position of -1 marks the state as unknown
 * after a failed read.
 */
package com.daltelio.game_learning_kids;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final BufferedInput stream;

    public StreamMediaDataSource(BufferedInput stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 tells the media framework that the total size is unknown.
        return -1;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            // After a failure position is -1, so the range check below is skipped and the stream
            // always seeks again.
            if (this.position != position) {
                // Example: at position 100 with 50 bytes available, a read at 160 satisfies 160 >=
                // 150 and returns -1 as end of data.
                if (this.position >= 0 && position >= this.position + this.stream.available()) {
                    return -1;
                }
                this.stream.seek(position);
                this.position = position;
            }
            // Reads are clamped to what the stream reports as available.
            if (size > this.stream.available()) {
                size = this.stream.available();
            }
            int bytesRead = this.stream.read(buffer, offset, size);
            if (bytesRead >= 0) {
                this.position += (long) bytesRead;
                return bytesRead;
            }
        } catch (IOException e) {
        }
        // Reached on a negative read count or an IOException; both report -1 and force a fresh
        // seek next time.
        this.position = -1;
        return -1;
    }
}
