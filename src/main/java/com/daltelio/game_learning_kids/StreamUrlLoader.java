package com.daltelio.game_learning_kids;

import java.net.URL;

/**
 * Loads a java.net.URL by handing it, as an ImageUrl, to the loader for ImageUrl models.
 */
public final class StreamUrlLoader implements ModelDataLoader {
    public final ResourceLoader urlLoader;

    public StreamUrlLoader(ResourceLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean canHandle(Object model) {
        return model instanceof URL;
    }

    @Override
    public final ResourceHolder load(Object model, int width, int height, DecodeOptions options) {
        return urlLoader.load(new ImageUrl((URL) model), width, height, options);
    }
}
