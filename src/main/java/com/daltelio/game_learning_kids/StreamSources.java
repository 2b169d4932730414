package com.daltelio.game_learning_kids;

import java.io.InputStream;

/**
 * Turns an input stream into a byte source.
 */
public abstract class StreamSources {
    public static ByteSource source(InputStream stream) {
        return new ByteSource(stream);
    }
}
