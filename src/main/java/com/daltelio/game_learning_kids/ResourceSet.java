/*
 * Bundles a FileHeader, a name, a timestamp and an array of SourceReaders. Closing the set passes
 * each reader in turn to HttpDates.closeQuietly, while the header is left untouched.
 */
package com.daltelio.game_learning_kids;

import java.io.Closeable;

public final class ResourceSet implements Closeable {

    public final FileHeader header;

    public final String name;

    public final long timestamp;

    public final SourceReader[] files;

    public ResourceSet(FileHeader fileHeader, String name, long timestamp, SourceReader[] srs) {
        this.header = fileHeader;
        this.name = name;
        this.timestamp = timestamp;
        this.files = srs;
    }

    @Override
    public final void close() {
        // A null array would throw here.
        for (SourceReader sr : files) {
            HttpDates.closeQuietly(sr);
        }
    }
}
