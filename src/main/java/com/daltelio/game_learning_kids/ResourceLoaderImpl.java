package com.daltelio.game_learning_kids;

/**
 * Loads network images: kind 2 takes ImageUrl models, caching each one per size in the shared
 * cache so equal models share one key.
 */
public final class ResourceLoaderImpl implements ModelLoader {
    public final ImageCache cache;
    public final int kind;

    public ResourceLoaderImpl(ImageCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public final boolean canHandle(Object model) {
        return model instanceof ImageUrl;
    }

    @Override
    public final ResourceHolder load(Object model, int width, int height, DecodeOptions options) {
        Object url = model;
        if (cache != null) {
            Object cached = cache.get(model, 0, 0);
            if (cached == null) {
                cache.put(model, 0, 0, model);
            } else {
                url = cached;
            }
        }
        return new ResourceHolder(new ObjectKey(url), url);
    }
}
