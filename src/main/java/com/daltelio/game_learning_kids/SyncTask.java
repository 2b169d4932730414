package com.daltelio.game_learning_kids;

public final class SyncTask extends SafeSink {
    public final DiskCacheEditor delegate;

    public SyncTask(DiskCacheEditor diskCacheEditor, Handle handle) {
        super(handle);
        this.delegate = diskCacheEditor;
    }

    @Override
    public final void onFailure() {
        DiskCacheEditor diskCacheEditor = this.delegate;
        // Discarding under the target's lock keeps it from running alongside other code that locks
        // the same object.
        synchronized (diskCacheEditor.target) {
            diskCacheEditor.discard();
        }
    }
}
