package com.daltelio.game_learning_kids;

public final class CacheEntryInfo2 {
    public final String name;
    public final String path;
    public final long size;
    public boolean cached;
    public final boolean locked;
    public final long lastModified;

    public CacheEntryInfo2(String str, String str2, long j) {
        // The short form creates an unlocked entry with lastModified 0.
        this(str, str2, j, false, 0L);
    }

    public CacheEntryInfo2(String str, String str2, long j, boolean z, long j2) {
        this.name = str;
        this.path = str2;
        this.size = j;
        // cached always starts false, whichever constructor is used.
        this.cached = false;
        this.locked = z;
        this.lastModified = j2;
    }
}
