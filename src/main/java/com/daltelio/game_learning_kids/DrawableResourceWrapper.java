package com.daltelio.game_learning_kids;

import android.content.res.Resources;

/**
 * A decoded bitmap resource shown as a drawable of the given resources.
 */
public final class DrawableResourceWrapper extends DrawableResource {
    public final Resource bitmapResource;

    public DrawableResourceWrapper(Resources resources, Resource bitmapResource) {
        super(resources, bitmapResource);
        this.bitmapResource = bitmapResource;
    }

    @Override
    public final int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public final void recycle() {
        bitmapResource.recycle();
    }
}
