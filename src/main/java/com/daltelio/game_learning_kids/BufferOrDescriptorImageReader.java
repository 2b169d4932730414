/*
 * Gives the downsampler a decodeBitmap that decodes the whole image on every call, from either a
 * file descriptor or a byte buffer. Each constructor sets exactly one of the two sources and
 * passes the pool and parsers to the superclass.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Image data held in a buffer or behind a file descriptor, for the downsampler: both can be read
 * from the start as often as needed.
 */
public final class BufferOrDescriptorImageReader extends ShellTaskResult {
    public final ByteBuffer buffer;
    public final ParcelFileDescriptor descriptor;

    public BufferOrDescriptorImageReader(ByteArrayPool arrayPool, ByteBufferInput input, List parsers) {
        super(arrayPool, input, parsers);
        this.buffer = input.buffer;
        this.descriptor = null;
    }

    public BufferOrDescriptorImageReader(ParcelFileDescriptor descriptor, List parsers, ByteArrayPool arrayPool) {
        super(arrayPool, null, parsers);
        this.buffer = null;
        this.descriptor = descriptor;
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // A reader built from a buffer has a null descriptor, so the descriptor branch only runs
        // for the second constructor.
        if (descriptor != null) {
            return BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
        }
        // A rewound duplicate leaves the shared buffer's position untouched, so every call decodes
        // from the first byte.
        ByteBuffer data = buffer.duplicate();
        data.rewind();
        // The remaining bytes are copied into an array because decodeByteArray takes an array.
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
