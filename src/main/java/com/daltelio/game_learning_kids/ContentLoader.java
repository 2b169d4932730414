/*
 * Model loader for uri models with the file, android.resource or content scheme. load pairs a
 * cache key made from the uri with the source its factory resolves, and ignores the requested size
 * and options.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Loads file, android.resource and content uris through the content resolver of its factory.
 */
public final class ContentLoader implements ModelLoader {
    public final ContentSourceFactory factory;

    public ContentLoader(ContentSourceFactory factory) {
        this.factory = factory;
    }

    @Override
    public final boolean canHandle(Object model) {
        // Models that are not uris, null included, are rejected before any scheme is read.
        if (!(model instanceof Uri)) {
            return false;
        }
        String scheme = ((Uri) model).getScheme();
        return "file".equals(scheme) || "android.resource".equals(scheme) || "content".equals(scheme);
    }

    @Override
    public final ResourceHolder load(Object model, int width, int height, DecodeOptions options) {
        Uri uri = (Uri) model;
        return new ResourceHolder(new ObjectKey(uri), factory.resolve(uri));
    }
}
