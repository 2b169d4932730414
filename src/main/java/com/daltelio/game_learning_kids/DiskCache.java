package com.daltelio.game_learning_kids;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache of files in one directory, one file per key. A value is written through a
 * DiskCacheEditor into a dirty file and becomes readable when the edit commits; the least
 * recently used entries are deleted once the total size passes maxSize.
 */
public class DiskCache {
    public static final long DEFAULT_MAX_SIZE = 250L * 1024 * 1024;

    public final DiskCacheConfig config;
    public final File directory;
    public final int valueCount = 1;
    public final long maxSize;
    public long size;
    public final LinkedHashMap entries = new LinkedHashMap(0, 0.75f, true);

    public DiskCache(DiskCacheConfig config) {
        this.config = config;
        this.directory = config.getCacheDirectory();
        this.maxSize = DEFAULT_MAX_SIZE;
    }

    /**
     * An editor for key, or null when another edit of it is in progress.
     */
    public synchronized DiskCacheEditor edit(String key) {
        Snapshot entry = (Snapshot) this.entries.get(key);
        if (entry == null) {
            entry = new Snapshot(this.directory, key, this.valueCount);
            this.entries.put(key, entry);
        } else if (entry.sequence != null) {
            return null;
        }
        DiskCacheEditor editor = new DiskCacheEditor(this, entry);
        entry.sequence = editor;
        return editor;
    }

    /**
     * The committed file of key, or null when there is none.
     */
    public synchronized File get(String key) {
        Snapshot entry = (Snapshot) this.entries.get(key);
        if (entry == null || !entry.readable || !entry.cleanFiles[0].exists()) {
            return null;
        }
        return entry.cleanFiles[0];
    }

    /**
     * Finishes editor's edit: on success its dirty files replace the clean ones, otherwise they
     * are deleted. A new entry that wrote nothing is dropped.
     */
    public static void completeEdit(DiskCache cache, DiskCacheEditor editor, boolean success) {
        synchronized (cache) {
            Snapshot entry = (Snapshot) editor.owner;
            if (entry.sequence != editor) {
                throw new IllegalStateException();
            }
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!((boolean[]) editor.value)[i] || !entry.files[i].exists()) {
                        success = false;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.files[i];
                if (success) {
                    if (dirty.exists()) {
                        File clean = entry.cleanFiles[i];
                        clean.delete();
                        dirty.renameTo(clean);
                        long oldLength = entry.lengths[i];
                        long newLength = clean.length();
                        entry.lengths[i] = newLength;
                        cache.size = cache.size - oldLength + newLength;
                    }
                } else {
                    dirty.delete();
                }
            }
            entry.sequence = null;
            if (entry.readable || success) {
                entry.readable = true;
            } else {
                cache.entries.remove(entry.key);
            }
            cache.trimToSize();
        }
    }

    private void trimToSize() {
        Iterator it = new ArrayList(this.entries.entrySet()).iterator();
        while (this.size > this.maxSize && it.hasNext()) {
            Snapshot entry = (Snapshot) ((Map.Entry) it.next()).getValue();
            if (entry.sequence != null) {
                continue;
            }
            for (int i = 0; i < this.valueCount; i++) {
                entry.cleanFiles[i].delete();
                this.size -= entry.lengths[i];
                entry.lengths[i] = 0;
            }
            this.entries.remove(entry.key);
        }
    }
}
