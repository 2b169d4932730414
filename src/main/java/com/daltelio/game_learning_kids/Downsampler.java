package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.List;

/**
 * Decodes an image at the smallest power-of-two reduction that still covers the requested size.
 */
public final class Downsampler {
    public static final DecodeTimer EMPTY_CALLBACKS = new DecodeTimer() {
        @Override
        public void onObtainBounds() {
            // Nothing to adjust for data that is not streamed.
        }

        @Override
        public void onDecodeComplete(Bitmap bitmap) {
            // Nothing to check for data that is not streamed.
        }
    };

    public final List parsers;
    public final ByteArrayPool byteArrayPool;
    public final ByteArrayPool arrayPool;

    public Downsampler(List parsers, ByteArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
        this.arrayPool = byteArrayPool;
    }

    /** The largest power of two that keeps the decoded image at least width by height. */
    public static int sampleSize(int sourceWidth, int sourceHeight, int width, int height) {
        if (width <= 0 || height <= 0 || sourceWidth <= 0 || sourceHeight <= 0) {
            return 1;
        }
        int sample = 1;
        while (sourceWidth / (sample * 2) >= width && sourceHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    public final Resource decode(ShellTaskResult source, int width, int height, DecodeOptions options, DecodeTimer callbacks) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        source.decodeBitmap(bounds);
        callbacks.onObtainBounds();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height);
        Bitmap bitmap = source.decodeBitmap(decode);
        callbacks.onDecodeComplete(bitmap);
        return bitmap == null ? null : new DecodedResource(bitmap);
    }
}
