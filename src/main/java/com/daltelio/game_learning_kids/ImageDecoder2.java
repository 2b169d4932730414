/*
 * Decoder that feeds one of two source kinds to a shared Downsampler: sourceType 0 takes a
 * ByteBuffer, and any other value takes a ParcelFileDescriptor. Both paths wrap the source in a
 * BufferOrDescriptorImageReader that holds the downsampler's byte array pool and parsers. Both
 * then decode with the empty callbacks.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageDecoder2 implements ResourceDecoder {
    public final int sourceType;
    public final Downsampler downsampler;

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        int type = this.sourceType;
        Downsampler downsampler = this.downsampler;
        switch (type) {
            case 0:
                // getClass only forces a NullPointerException when the downsampler is null; the
                // result is ignored.
                downsampler.getClass();
                return true;
            default:
                downsampler.getClass();
                // Descriptor sources are accepted only from API level 21 on.
                return Build.VERSION.SDK_INT >= 21;
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        int type = this.sourceType;
        Downsampler downsampler = this.downsampler;
        switch (type) {
            case 0:
                AtomicReference bufferRef = ByteArrayPool2.pool;
                ByteBufferInput byteBufferInput = new ByteBufferInput((ByteBuffer) source);
                DecodeTimer callbacks = Downsampler.EMPTY_CALLBACKS;
                List parsers = downsampler.parsers;
                return downsampler.decode(new BufferOrDescriptorImageReader(downsampler.byteArrayPool, byteBufferInput, parsers), width, height, options, callbacks);
            default:
                Downsampler descriptorDownsampler = this.downsampler;
                // The descriptor reader takes the source, parsers and pool in that argument order,
                // which differs from the buffer branch.
                List descriptorParsers = descriptorDownsampler.parsers;
                return downsampler.decode(new BufferOrDescriptorImageReader((ParcelFileDescriptor) source, descriptorParsers, descriptorDownsampler.byteArrayPool), width, height, options, Downsampler.EMPTY_CALLBACKS);
        }
    }

    public ImageDecoder2(Downsampler downsampler, int sourceType) {
        this.sourceType = sourceType;
        this.downsampler = downsampler;
    }
}
