package com.daltelio.game_learning_kids;

import java.io.ByteArrayOutputStream;

/**
 * An in-memory byte store that a sink can write to when its file can no longer be written.
 */
public final class MemoryBuffer {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public final void write(byte[] data, int offset, int count) {
        bytes.write(data, offset, count);
    }

    public final long size() {
        return bytes.size();
    }

    public final byte[] readByteArray() {
        byte[] data = bytes.toByteArray();
        bytes.reset();
        return data;
    }
}
