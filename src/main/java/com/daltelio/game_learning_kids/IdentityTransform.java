package com.daltelio.game_learning_kids;

import java.security.MessageDigest;

public final class IdentityTransform implements ShapeTransformer {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final CachedResource transform(TransformContext context, CachedResource resource, int outWidth, int outHeight) {
        return resource;
    }
}
