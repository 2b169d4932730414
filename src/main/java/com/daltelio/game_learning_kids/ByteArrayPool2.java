package com.daltelio.game_learning_kids;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Byte buffer helpers: one shared scratch array for copying streams (taken and given back through
 * pool, also named sharedBuffer), and writing a buffer out to a file.
 */
public abstract class ByteArrayPool2 {
    public static final AtomicReference pool = new AtomicReference();
    public static final AtomicReference sharedBuffer = pool;

    /** Writes the buffer from its start to its limit into file, replacing what was there. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        RandomAccessFile raf = null;
        FileChannel channel = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            channel.write(buffer);
            channel.truncate(buffer.limit());
            channel.force(false);
            channel.close();
            raf.close();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    // Already failing; the first error is the one reported.
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    // Already failing; the first error is the one reported.
                }
            }
        }
    }
}
