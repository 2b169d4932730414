package com.daltelio.game_learning_kids;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Handles image requests whose data comes from a uri the content resolver can open; subclasses
 * say which uris they take and how they decode them.
 */
public abstract class StreamRequestHandler {
    public final Context context;
    public final int kind;

    public StreamRequestHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public abstract boolean canHandle(ImageRequest request);

    public abstract BitmapResult decode(ImageRequest request, int networkPolicy);

    public final InputStream openInputStream(ImageRequest request) {
        try {
            return context.getContentResolver().openInputStream(request.uri);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Cannot open " + request.uri, e);
        }
    }
}
