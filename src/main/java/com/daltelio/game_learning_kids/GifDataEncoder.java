package com.daltelio.game_learning_kids;

import java.io.File;

/**
 * Writes an animated image resource to a file, and says how it should be stored (its priority).
 */
public interface GifDataEncoder {
    boolean writeGifToFile(Object resource, File file, LoadOptions options);

    int getPriority(LoadOptions options);
}
