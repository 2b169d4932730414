/*
 * Singleton shape transformer that makes no change: transform hands back the given resource and
 * updateDiskCacheKey adds nothing to the digest.
 */
package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

public final class IdentityTransform implements ShapeTransformer {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Bitmap2 context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }
}
