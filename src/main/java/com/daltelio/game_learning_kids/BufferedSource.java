package com.daltelio.game_learning_kids;

import java.io.InputStream;

/**
 * A source that keeps its own buffer, so it can also be read as a plain InputStream.
 */
public interface BufferedSource extends Source3 {
    Buffer2 buffer();

    InputStream inputStream();
}
