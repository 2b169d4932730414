package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Decodes encoded image data into a bitmap resource at the requested size.
 */
public interface DataDecoder {
    boolean canDecode(Object source, LoadOptions options) throws IOException;

    DecodedResource decode(Object source, int width, int height, LoadOptions options) throws IOException;
}
