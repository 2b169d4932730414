/*
 * Adapts an image that is already decoded (a bitmap, a drawable or a file) into a Resource without
 * transforming it. The kind set at construction chooses which type the source is cast to.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

// Kind 0 wraps bitmaps, kind 1 drawables, any other kind files.
public final class ImageResourceDecoder implements ResourceDecoder {
    public final int kind;

    public ImageResourceDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean canDecode(Object source, DecodeOptions decodeOptions) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) source;
                return true;
            case 1:
                Drawable drawable = (Drawable) source;
                return true;
            default:
                File file = (File) source;
                return true;
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions decodeOptions) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) source;
                return new ObjectResource(bitmap);
            case 1:
                Drawable drawable = (Drawable) source;
                // A null drawable yields a null resource, but a null bitmap or file is still
                // wrapped in an ObjectResource.
                if (drawable != null) {
                    return new DrawableResource(drawable, 0);
                }
                return null;
            default:
                File file = (File) source;
                return new ObjectResource(file);
        }
    }
}
