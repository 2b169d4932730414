/*
 * Acts both as a loader factory and as a URI resolver over one ContentResolver, with kind choosing
 * which target type resolve builds for each Uri.
 */
package com.daltelio.game_learning_kids;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentSourceFactory implements ResultTransformer, UriResolver {

    public final int kind;

    public final ContentResolver resolver;

    public ContentSourceFactory(ContentResolver contentResolver, int kind) {
        this.kind = kind;
        this.resolver = contentResolver;
    }

    @Override
    public final ModelLoader transform(ModelRegistry multiModelLoaderFactory) {
        // Both branches build the same ContentLoader around this factory, so kind only affects
        // resolve.
        switch (kind) {
            case 0:
                return new ContentLoader(this);
            default:
                return new ContentLoader(this);
        }
    }

    @Override
    public final AnimationTarget resolve(Uri model) {
        switch (kind) {
            case 0:
                return new ResolverUriTarget(resolver, model, 0);
            default:
                return new ResolverStreamTarget(resolver, model);
        }
    }
}
