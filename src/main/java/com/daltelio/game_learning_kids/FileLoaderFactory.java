/*
 * Resource loader in which only type 0 is active: it treats the model as a File and wraps it with
 * an ObjectKey. Every other type refuses models in canHandle and returns null from load.
 */
package com.daltelio.game_learning_kids;

import java.io.File;

public final class FileLoaderFactory implements ResourceLoader {
    public final int type;

    public FileLoaderFactory(int type) {
        this.type = type;
    }

    @Override
    public final boolean canHandle(Object model) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException for a non-File model, so type 0 never answers
                // false.
                File data = (File) model;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final ResourceHolder load(Object model, int width, int height, DecodeOptions decodeOptions) {
        switch (this.type) {
            case 0:
                File data = (File) model;
                // The key is built from the file itself, so equal File objects share the same key.
                return new ResourceHolder(new ObjectKey(data), new IndexedValue2(data, 0));
            default:
                return null;
        }
    }
}
