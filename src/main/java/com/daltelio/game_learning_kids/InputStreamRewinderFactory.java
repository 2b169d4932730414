/*
 * Wraps input streams in Glide's InputStreamRewinder, sharing the byte array pool given at
 * construction. convert requires an InputStream, the class getTargetClass reports.
 */
package com.daltelio.game_learning_kids;

import com.bumptech.glide.load.data.InputStreamRewinder;

import java.io.InputStream;

public final class InputStreamRewinderFactory implements ClassMapper {

    public final DataStore byteArrayPool;

    public InputStreamRewinderFactory(DataStore byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final LoadData convert(Object data) {
        return new InputStreamRewinder((InputStream) data, byteArrayPool);
    }

    @Override
    public final Class getTargetClass() {
        return InputStream.class;
    }
}
