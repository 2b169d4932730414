package com.daltelio.game_learning_kids;

import android.content.Context;
import android.net.Uri;

/**
 * Loads thumbnails of the media store: kind 0 of images, kind 1 of videos. Only thumbnail sizes
 * (up to 512 by 384) are served, since larger ones must come from the full file.
 */
public final class ContextResourceLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public ContextResourceLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final boolean canHandle(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        boolean mediaStore = "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
        boolean video = uri.getPathSegments().contains("video");
        return mediaStore && (kind == 1) == video;
    }

    @Override
    public final ResourceHolder load(Object model, int width, int height, DecodeOptions options) {
        boolean thumbnailSize = width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
        if (!thumbnailSize) {
            return null;
        }
        Uri uri = (Uri) model;
        return new ResourceHolder(new ObjectKey(uri), new ResolverStreamTarget(context.getContentResolver(), uri));
    }
}
