/*
 * Singleton loader that accepts any input and passes it through unchanged: the data becomes both
 * the ObjectKey cache key and the payload of an IndexedValue2. Width, height and options are
 * ignored.
 */
package com.daltelio.game_learning_kids;

public final class PassThroughMapper implements ResourceLoader {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    @Override
    public final boolean canHandle(Object data) {
        return true;
    }

    @Override
    public final ResourceHolder load(Object data, int width, int height, DecodeOptions options) {
        return new ResourceHolder(new ObjectKey(data), new IndexedValue2(data, 1));
    }
}
