/*
 * Takes only java.net.URL models. Each is rebuilt as a UrlModel from its string form and passed to
 * urlLoader with the same size and options.
 */
package com.daltelio.game_learning_kids;

import java.net.URL;

/**
 * Loads a java.net.URL model by handing it to the loader of UrlModel (kind 1).
 */
public final class ModelLoaderWrapper implements ModelLoader {
    public final ResourceLoader urlLoader;
    public final int kind;

    public ModelLoaderWrapper(ResourceLoader urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }

    @Override
    public boolean canHandle(Object model) {
        // A null model is refused, since instanceof is false for null.
        return model instanceof URL;
    }

    @Override
    public ResourceHolder load(Object model, int width, int height, DecodeOptions options) {
        // Whatever urlLoader returns, null included, is passed back unchanged.
        return this.urlLoader.load(new UrlModel(model.toString()), width, height, options);
    }
}
