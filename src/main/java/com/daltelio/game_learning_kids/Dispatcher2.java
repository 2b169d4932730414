package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Two jobs under one name. As the fallback encoder it refuses any object no encoder is registered
 * for. As the image statistics it posts its updates through its handler on the main thread.
 */
public final class Dispatcher2 implements ObjectEncoder {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void encode(Object value, Object context) throws IOException {
        throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
