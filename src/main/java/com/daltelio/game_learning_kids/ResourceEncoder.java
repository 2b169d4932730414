package com.daltelio.game_learning_kids;

import java.io.File;

/** Writes a decoded resource to a file of the disk cache; false when it could not. */
public interface ResourceEncoder {
    boolean encode(Object resource, File file, LoadOptions options);
}
