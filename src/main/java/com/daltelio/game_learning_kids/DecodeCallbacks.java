package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Decode callbacks for a stream (kind 9): once the size is read the buffered stream may drop its
 * mark, and a read error caught by the pooled stream fails the decode after the bitmap is freed.
 */
public final class DecodeCallbacks implements DecodeTimer {
    public final int kind;
    public final BufferedPoolStream bufferedStream;
    public final PooledInputStream exceptionStream;

    public DecodeCallbacks(int kind, BufferedPoolStream bufferedStream, PooledInputStream exceptionStream) {
        this.kind = kind;
        this.bufferedStream = bufferedStream;
        this.exceptionStream = exceptionStream;
    }

    @Override
    public final void onObtainBounds() {
        bufferedStream.fixMarkLimit();
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap) throws IOException {
        IOException error = exceptionStream.error;
        if (error != null) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            throw error;
        }
    }
}
