/*
 * Acts as both a model-loader factory and a resource transformer, bound to one Resources object.
 * In build, kind picks the loader: 0 gives a MultiModelLoader over a Uri-to-AssetFileDescriptor
 * loader, and any other value uses a Uri-to-InputStream loader. transform ignores kind and wraps a
 * non-null resource in a DrawableResourceWrapper.
 */
package com.daltelio.game_learning_kids;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceUriLoaderFactory implements ModelLoaderFactory, ResourceTransformer {
    public final Resources resources;
    public final int kind;

    public ResourceUriLoaderFactory(Resources resources, int i) {
        this.kind = i;
        this.resources = resources;
    }

    @Override
    public final ModelLoader build(ModelRegistry multiModelLoaderFactory) {
        Resources resources = this.resources;
        switch (this.kind) {
            case 0:
                return new MultiModelLoader(
                        resources, multiModelLoaderFactory.buildLoader(Uri.class, AssetFileDescriptor.class));
            default:
                return new MultiModelLoader(
                        resources, multiModelLoaderFactory.buildLoader(Uri.class, InputStream.class));
        }
    }

    @Override
    public final Resource transform(Resource resource, LoadOptions options) {

        // A null input passes through as null rather than being wrapped.
        return resource == null ? null : new DrawableResourceWrapper(this.resources, resource);
    }

    /**
     * The one-argument form sets kind 2, so build takes the InputStream branch.
     */
    public ResourceUriLoaderFactory(Resources resources) {
        this.kind = 2;
        this.resources = resources;
    }
}
