/*
 * Holds a named file entry's path, size, lock flag and modification time, where only the cached
 * flag can change after construction.
 */
package com.daltelio.game_learning_kids;

public final class CacheEntryInfo2 {
    public final String name;
    public final String path;
    public final long size;
    /**
     * Starts false in both constructors, whatever the other arguments are.
     */
    public boolean cached;
    public final boolean locked;
    public final long lastModified;

    public CacheEntryInfo2(String name, String path, long size) {
        // The short form gives an unlocked entry with lastModified 0.
        this(name, path, size, false, 0L);
    }

    public CacheEntryInfo2(String name, String path, long size, boolean locked, long lastModified) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.cached = false;
        this.locked = locked;
        this.lastModified = lastModified;
    }
}
