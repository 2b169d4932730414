/*
 * Serves models that are file uris whose first path segment is android_asset. canHandle picks such
 * uris, and load strips the prefix and hands the rest to the font loader with the asset manager.
 */
package com.daltelio.game_learning_kids;

import android.content.res.AssetManager;
import android.net.Uri;

/**
 * Loads "file:///android_asset/..." uris from the app's assets; the factory opens the asset path.
 */
public final class AssetModelLoader implements DataLoader {
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public final AssetManager assetManager;
    public final FontLoader factory;

    public AssetModelLoader(AssetManager assetManager, FontLoader factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean canHandle(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        // The scheme must be "file" and the first path segment "android_asset"; other uris and
        // non-Uri models are declined.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public ResourceHolder load(Object model, int width, int height, DecodeOptions options) {
        String path = model.toString().substring(ASSET_PREFIX.length());
        return new ResourceHolder(new ObjectKey(model), factory.loadFont(assetManager, path));
    }
}
