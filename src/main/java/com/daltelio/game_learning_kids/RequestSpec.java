package com.daltelio.game_learning_kids;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * What to load (a drawable resource id, a uri or any other model Glide takes) and where: into()
 * records the request for the view and has Glide load the model into it.
 */
public final class RequestSpec {
    public final ImageLoader loader;
    public final Object model;
    public final Uri uri;

    public RequestSpec(ImageLoader loader, Object model, Uri uri) {
        this.loader = loader;
        this.model = model;
        this.uri = uri;
    }

    /** The key the request is known by: the uri, or the model itself. */
    public final String key() {
        return uri != null ? uri.toString() : String.valueOf(model);
    }

    public final ImageRequest into(ImageView imageView) {
        ImageRequest request = new ImageRequest(loader, imageView, this, key());
        Glide.with(imageView).load(model).into(imageView);
        request.loaded = true;
        return request;
    }
}
