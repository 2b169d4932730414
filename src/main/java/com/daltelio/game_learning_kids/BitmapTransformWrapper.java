package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class BitmapTransformWrapper implements ShapeTransformer {
    public final ShapeTransformer wrapped;

    public BitmapTransformWrapper(ShapeTransformer shapeTransformer) {
        Preconditions.checkNotNull(shapeTransformer);
        this.wrapped = shapeTransformer;
    }

    @Override
    public final Resource transform(Bitmap2 bitmap2, Resource resource, int width, int height) {
        DrawableInstance constantStateCompat = (DrawableInstance) resource.get();
        // Glide's shared bitmap pool is reached here through an obfuscated Glide accessor; the public
        // Glide.get needs a Context, which the transformation setting is not. A pool that keeps
        // nothing stands in: the temporary bitmap is freed instead of kept for reuse.
        BitmapPool bitmapPool = new BitmapCache(0);
        Bitmap bitmap = constantStateCompat.state.holder.bitmap;
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);
        ShapeTransformer shapeTransformer = this.wrapped;
        Resource transform = shapeTransformer.transform(bitmap2, bitmapResource, width, height);
        // Recycle the temporary resource only when the wrapped transform returned a different one;
        // if it returned the same, that bitmap is the result and still in use.
        if (!bitmapResource.equals(transform)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap2_self = (Bitmap) transform.get();
        // The result goes onto the shared drawable state and the original resource is returned, so
        // callers keep the same drawable.
        constantStateCompat.state.holder.setTransformed(shapeTransformer, bitmap2_self);
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash follow only the wrapped transformer, so wrappers of equal transformers
        // count as the same transform.
        if (!(obj instanceof BitmapTransformWrapper)) {
            return false;
        }
        return this.wrapped.equals(((BitmapTransformWrapper) obj).wrapped);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
