package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Image data the downsampler decodes from: an input stream that is marked before the size is read
 * so the full decode can start again from the beginning.
 */
public class ShellTaskResult {
    public static final int MARK_LIMIT = 5 * 1024 * 1024;
    public final ByteArrayPool arrayPool;
    public final InputStream stream;
    public final List parsers;

    public ShellTaskResult(ByteArrayPool arrayPool, InputStream stream, List parsers) {
        this.arrayPool = arrayPool;
        this.stream = stream;
        this.parsers = parsers;
    }

    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        stream.mark(MARK_LIMIT);
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
        stream.reset();
        return bitmap;
    }
}
