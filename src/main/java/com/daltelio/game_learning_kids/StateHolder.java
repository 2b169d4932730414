package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Holds one state reference, set once in the constructor and never reassigned.
 */
public final class StateHolder extends AbstractBase5 {
    public final StateSource state;

    public StateHolder(StateSource state) {
        this.state = state;
    }

    /**
     * As a disk cache: valueCount files per entry, kept under maxSize bytes; fileSystem deletes
     * files. The cleanup task (GameTaskRunnable) trims the cache (drain) and compacts its
     * records (flushChunk) once pendingCount operations have piled up (hasData).
     */
    public final int valueCount = 2;
    public final Object fileSystem = new AppHelper();
    public final LinkedHashMap entries = new LinkedHashMap(0, 0.75f, true);
    public long maxSize = 10L * 1024 * 1024;
    public long size;
    public int pendingCount;
    public boolean ready;
    public boolean closed;
    public boolean failed;
    public boolean writeFailed;
    public boolean completed;
    /** Where the cache's records are written; replaced by a buffer after a failed rewrite. */
    public Object sink;

    /**
     * Ends editor's edit of its entry: on success the entry becomes readable, otherwise its files
     * are deleted and a never-readable entry is dropped.
     */
    public synchronized void completeEdit(DiskCacheEditor editor, boolean success) {
        Entry entry = (Entry) editor.owner;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < this.valueCount; i++) {
            if (success) {
                long newLength = entry.files[i].length();
                this.size += newLength - entry.lengths[i];
                entry.lengths[i] = newLength;
            } else {
                deleteQuietly(entry.files[i]);
            }
        }
        this.pendingCount++;
        entry.currentEditor = null;
        if (entry.readable || success) {
            entry.readable = true;
        } else {
            this.entries.remove(entry.key);
        }
    }

    /**
     * A file that cannot be deleted is left behind; the entry is dropped all the same.
     */
    private void deleteQuietly(java.io.File file) {
        try {
            ((AppHelper) this.fileSystem).deleteFile(file);
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes the least recently used entries until the cache fits maxSize.
     */
    public synchronized void drain() throws IOException {
        Iterator it = new ArrayList(this.entries.values()).iterator();
        while (this.size > this.maxSize && it.hasNext()) {
            Entry entry = (Entry) it.next();
            if (entry.currentEditor != null) {
                continue;
            }
            for (int i = 0; i < this.valueCount; i++) {
                this.size -= entry.files[i].length();
                deleteQuietly(entry.files[i]);
            }
            this.entries.remove(entry.key);
            this.pendingCount++;
        }
    }

    /**
     * True once enough operations piled up to be worth compacting: 2000, and at least one per
     * entry.
     */
    public synchronized boolean hasData() {
        return this.pendingCount >= 2000 && this.pendingCount >= this.entries.size();
    }

    /**
     * Drops the records of entries that are neither readable nor being written.
     */
    public synchronized void flushChunk() throws IOException {
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            if (!entry.readable && entry.currentEditor == null) {
                it.remove();
            }
        }
    }
}
