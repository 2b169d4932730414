package com.daltelio.game_learning_kids;

import java.io.File;

/**
 * One entry of the disk cache: its value files, whether a complete version can be read, and the
 * editor that is writing it now (null when none).
 */
public final class Entry {
    public final String key;
    public final File[] files;
    /** The length of each file when its last edit was committed, as counted in the cache's size. */
    public final long[] lengths;
    public boolean readable;
    public DiskCacheEditor currentEditor;

    public Entry(String key, File[] files) {
        this.key = key;
        this.files = files;
        this.lengths = new long[files.length];
    }
}
