/*
 * Loads content-scheme Uri models through the application's content resolver, choosing a
 * file-descriptor or stream target by dataClass and keying each result by its uri.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

/**
 * Loads content uris for one data class (a stream or a file descriptor) through the context's
 * content resolver.
 */
public abstract class BaseContentLoader implements ModelLoader {
    public final Context context;
    public final Class dataClass;

    public BaseContentLoader(Context context, Class dataClass) {
        this.context = context.getApplicationContext();
        this.dataClass = dataClass;
    }

    @Override
    public boolean canHandle(Object model) {
        return model instanceof Uri && "content".equals(((Uri) model).getScheme());
    }

    @Override
    public ResourceHolder load(Object model, int width, int height, DecodeOptions options) {
        // Assumes canHandle accepted the model; any other type throws ClassCastException here.
        Uri uri = (Uri) model;
        // Only exactly ParcelFileDescriptor.class selects the descriptor target; any other
        // dataClass gets the stream target.
        Object fetcher = dataClass == ParcelFileDescriptor.class
                ? new ResolverUriTarget(context.getContentResolver(), uri, 0)
                : new ResolverStreamTarget(context.getContentResolver(), uri);
        return new ResourceHolder(new ObjectKey(uri), fetcher);
    }
}
