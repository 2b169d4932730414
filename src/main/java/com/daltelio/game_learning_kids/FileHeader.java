package com.daltelio.game_learning_kids;

import java.io.File;

/**
 * The disk cache a snapshot of entries was read from: its folder.
 */
public final class FileHeader {
    public final File directory;

    public FileHeader(File directory) {
        this.directory = directory;
    }
}
