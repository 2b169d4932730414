/*
 * Describes one image load into an ImageView: the loader, the spec and its uri, a cache key and
 * fixed defaults (no placeholder or error resource, memory policy 0, fading left on). The view is
 * held through ImageViewWeakRef, built with the loader's cache. getTarget returns whatever that
 * reference still points to, or null.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageRequest {

    public final ImageLoader request;
    public final RequestSpec engine;
    public final Uri uri;
    public final int placeholderRes;
    public final int errorRes;
    public final int memoryPolicy;
    public final boolean noFade;
    public final Drawable placeholder;
    public final String key;
    public final Object token;

    public boolean cancelled;
    public boolean loaded;

    public final ImageViewWeakRef target;

    public ImageRequest(ImageLoader loader, ImageView imageView, RequestSpec engine, String key) {
        this.request = loader;
        this.engine = engine;
        this.uri = engine.uri;
        this.target = new ImageViewWeakRef(this, imageView, loader.cache);
        this.placeholderRes = 0;
        this.errorRes = 0;
        this.noFade = false;
        this.memoryPolicy = 0;
        this.placeholder = null;
        this.key = key;
        this.token = this;
    }

    public final Object getTarget() {
        return target == null ? null : target.get();
    }
}
