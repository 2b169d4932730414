package com.daltelio.game_learning_kids;

import java.io.File;

/** Content that a file store writes into a file; false when it could not be written. */
public interface FileData {
    boolean write(File file);
}
