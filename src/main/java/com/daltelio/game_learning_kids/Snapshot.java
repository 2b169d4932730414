package com.daltelio.game_learning_kids;

import java.io.File;

/**
 * One key of a DiskCache: its clean files (readable once committed), the dirty files an editor
 * writes (files), their lengths, and the editor currently writing it (sequence), if any.
 */
public final class Snapshot {
    public final String key;
    public final File[] files;
    public final File[] cleanFiles;
    public final long[] lengths;
    public boolean readable;
    public DiskCacheEditor sequence;

    public Snapshot(File directory, String key, int valueCount) {
        this.key = key;
        this.files = new File[valueCount];
        this.cleanFiles = new File[valueCount];
        this.lengths = new long[valueCount];
        for (int i = 0; i < valueCount; i++) {
            this.cleanFiles[i] = new File(directory, key + "." + i);
            this.files[i] = new File(directory, key + "." + i + ".tmp");
        }
    }
}
