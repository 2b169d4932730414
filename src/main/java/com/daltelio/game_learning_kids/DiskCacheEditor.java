/*
 * Bundles several unrelated roles into one class: the constructor picks the role and records it in
 * mode, and the shared owner, value, target and done fields mean something different in each. In
 * the two disk-cache roles, target is the cache or StateHolder and owner is the entry being
 * edited. value is then a per-file boolean array marking which files this edit opened when the
 * entry was not yet readable. newSink or getFile open a file, and commit or abort then hand the
 * editor back to the cache's completeEdit. In the preference role, owner is the key and value
 * caches the string read by getString2 or written by putString. Other constructors set up an ad
 * container on an Activity, or wrap an in-memory store whose entries getEntries copies.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public final class DiskCacheEditor {
    // Selects which of the roles set up by the constructors this instance plays.
    public int mode;
    public final Object owner;
    public Object value;
    public Object target;
    public boolean done;

    /**
     * In the cache role (mode 1) the edit goes to DiskCache.completeEdit with the aborted flag
     * false. Otherwise, under the StateHolder's lock, a second call throws IllegalStateException.
     * Completion only happens while this editor is still the entry's currentEditor, so a detached
     * editor just marks itself done.
     */
    public final void commit() {
        switch (mode) {
            case 1: {
                DiskCache.completeEdit((DiskCache) target, this, false);

                break;
            }
            default: {
                synchronized((StateHolder) target) {
                    if(done) {
                        throw new IllegalStateException();
                    }

                    if(((Entry) owner).currentEditor == this) {
                        ((StateHolder) target).completeEdit(this, false);
                    }

                    done = true;
                }
            }
        }
    }
    public DiskCacheEditor(Bitmap adSize, CacheEntry frequencyCapConfig) {
        mode = 0;

        this.done = false;
        this.owner = adSize;
        this.value = frequencyCapConfig;
        this.target = null;
    }
    /**
     * Mirrors commit but passes true so the cache discards the edit; unlike commit, the cache
     * branch also sets done here.
     */
    public final void abort() {
        switch (mode) {
            case 1: {
                DiskCache.completeEdit((DiskCache) target, this, true);
                done = true;
                break;
            }
            default:
                synchronized((StateHolder) target) {
                    if(done) {
                        throw new IllegalStateException();
                    }

                    if(((Entry) owner).currentEditor == this) {
                        ((StateHolder) target).completeEdit(this, true);
                    }

                    done = true;
                }
        }
    }
    /**
     * Editor for a StateHolder entry. The flag array is allocated only when the entry has never
     * been readable, sized to valueCount (a valueCount of 2 gives boolean[2]), so newSink can flag
     * each index it opens.
     */
    public DiskCacheEditor(StateHolder appSettings, Entry key) {
        this.mode = 5;

        this.target = appSettings;
        this.owner = key;
        this.value = key.readable ? null : new boolean[(((StateHolder) this.target)).valueCount];
    }
    public DiskCacheEditor(DiskCache diskCache, Snapshot snapshot) {
        this.mode = 1;

        this.target = diskCache;
        this.owner = snapshot;
        this.value = snapshot.readable ? null : new boolean[(((DiskCache) this.target)).valueCount];
    }
    /**
     * Looks up the ad container and returns early, leaving target null, if the lookup throws, ads
     * are disabled or the subscription flag is set. Only a visible container gets an AdLoader and
     * a layout listener that receives this editor.
     */
    public DiskCacheEditor(Activity adLoader2) {
        this.mode = 4;

        this.done = false;
        this.owner = adLoader2;
        FrameLayout container;
        try {
            container = adLoader2.findViewById(R.id.ad_view_container);
            this.value = container;
        }catch(Exception e) {
            return;
        }
        // Any failure while reading the settings prints the stack trace and returns before a
        // loader is created.
        try {
            if (!(GameConfig2.adsEnabled)) {
                container.setVisibility(View.GONE);
                return;
            }
            if(adLoader2.getSharedPreferences("name_is_subscribed", 0).getBoolean("key_is_subscribed", false)) {
                ((FrameLayout)this.value).setVisibility(View.GONE);
                return;
            }else {
                ((FrameLayout)this.value).setVisibility(View.VISIBLE);
            }
        }catch(Exception e) {
            e.printStackTrace();
            return;
        }

        this.target = new AdLoader(adLoader2);
        ((FrameLayout)this.value).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }
    /**
     * Acts only while this editor still owns the entry. Each of its valueCount files is deleted
     * through the file-system helper, and IOException is ignored per file so one failure does not
     * stop the rest. Clearing currentEditor afterwards releases the entry.
     */
    public final void discard() {
        if(((Entry) this.owner).currentEditor == this) {
            int i;
            for(i = 0; i < ((StateHolder) this.target).valueCount; ++i){
                try {
                    ((AppHelper) ((StateHolder) this.target).fileSystem).deleteFile(((Entry) this.owner).files[i]);
                }catch(IOException ignored) {
                }

            }

            ((Entry) this.owner).currentEditor = null;
        }
    }
    public final String getString2() {
        // The stored value is read from preferences only once and cached afterwards.
        if (!this.done) {
            this.done = true;
            // A missing key yields null, and that null is cached as well, because done is already
            // set.
            this.value = ((SessionStore) this.target).getPreferences().getString(((String) this.owner), null);
        }
        return (String) this.value;
    }

    /**
     * Under the cache's lock, only the editor currently stored in the snapshot's sequence field
     * may call this. For a never-readable entry it flags index 0 as written, then creates the
     * cache directory before returning the first file.
     */
    public final File getFile() {
        synchronized (((DiskCache) this.target)) {
            if (((Snapshot) this.owner).sequence != this) {
                throw new IllegalStateException();
            }

            if (!((Snapshot) this.owner).readable) {
                ((boolean[]) this.value)[0] = true;
            }

            File file = ((Snapshot) this.owner).files[0];
            (((DiskCache) this.target)).directory.mkdirs();
            return file;
        }
    }
    /**
     * Mode 3 wraps a fresh MemoryStore in an AtomicMarkableReference with mark false and keeps an
     * empty AtomicReference in value. The flag picks the store's size argument, 8192 when true and
     * 1024 when false, and is also kept in done.
     */
    public DiskCacheEditor(AppSettings analyticsEventLogger, boolean trackingManager) {
        this.mode = 3;

        this.target = analyticsEventLogger;
        this.value = new AtomicReference(null);
        this.done = trackingManager;
        MemoryStore store = new MemoryStore(trackingManager ? 8192 : 1024);
        this.owner = new AtomicMarkableReference(store, false);
    }

    /**
     * Writes with SharedPreferences.apply, which persists asynchronously, and updates the cached
     * value at once. done is not set, so a first getString2 afterwards still reads from
     * preferences.
     */
    public final void putString(String string2) {
        SharedPreferences.Editor editor = ((SessionStore) this.target).getPreferences().edit();
        editor.putString(((String) this.owner), string2);
        editor.apply();
        this.value = string2;
    }
    public final void set(String string2) {
        putString(string2);
    }

    public final String getReferrer() {
        return getString2();
    }

    public DiskCacheEditor(CodedException exception2) {
        this.mode = 0;

        this.done = false;
        this.owner = null;
        this.value = null;
        this.target = exception2;
    }

    public DiskCacheEditor(DiskCache diskCache, Snapshot snapshot, int i) {
        this(diskCache, snapshot);
        this.mode = 1;

    }

    /**
     * Preference role: the key is checked for null before it is stored, and done starts false, so
     * the first getString2 loads from preferences.
     */
    public DiskCacheEditor(SessionStore settings, String key2) {
        this.mode = 2;

        this.target = settings;
        Preconditions.checkNotNull(key2);
        this.owner = key2;
    }
    /**
     * Under the StateHolder's lock, throws once the edit is committed or aborted. Returns a
     * NullSink when this editor is no longer the entry's currentEditor or the file cannot be
     * opened. Otherwise it flags index for never-readable entries (so index must be below
     * valueCount) and wraps the file's sink in a SyncTask tied to this editor.
     */
    public final ByteSink newSink(int index) {
        synchronized (((StateHolder) this.target)) {
            if (this.done) {
                throw new IllegalStateException();
            }

            if (((Entry) this.owner).currentEditor != this) {
                Logger logger = Logging.logger;
                return new NullSink();
            }

            if (!((Entry) this.owner).readable) {
                ((boolean[]) this.value)[index] = true;
            }

            File file = ((Entry) this.owner).files[index];
            OutputStreamSink sink;

            try {
                ((AppHelper) ((StateHolder) this.target).fileSystem).getClass();
                try {
                    Logger logger = Logging.logger;
                    if (file == null) {
                        throw new IllegalArgumentException("file == null");
                    }
                    FileOutputStream stream = new FileOutputStream(file);
                    SinkTimeout timeout = new SinkTimeout();
                    sink = new OutputStreamSink(stream, timeout);
                }
                catch (FileNotFoundException e) {
                    // The parent directory may be missing; create it and retry once.
                    file.getParentFile().mkdirs();
                    Logger logger = Logging.logger;
                    FileOutputStream stream = new FileOutputStream(file);
                    SinkTimeout timeout = new SinkTimeout();
                    sink = new OutputStreamSink(stream, timeout);
                }
            } catch (FileNotFoundException e) {
                Logger logger = Logging.logger;
                return new NullSink();
            }
            return new SyncTask(this, sink);
        }
    }
    /**
     * Copies the store's entries under its lock and returns a read-only view of that copy, so
     * later changes to the store do not show through.
     */
    public final Map getEntries() {
        MemoryStore store = (MemoryStore) ((AtomicMarkableReference) this.owner).getReference();
        synchronized (store) {
            return Collections.unmodifiableMap(new HashMap(store.entries));
        }
    }
}
