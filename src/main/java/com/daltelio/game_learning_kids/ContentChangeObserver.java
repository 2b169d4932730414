/*
 * Reacts to content changes through Android's ContentObserver, dispatching on a kind set by
 * whichever constructor was used.
 */
package com.daltelio.game_learning_kids;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * kind 0 requeries a SearchListener's cursor; kind 1 clears and reloads a NotifyingCache, then
 * runs each of its listeners as a Runnable.
 */
public final class ContentChangeObserver extends ContentObserver {

    public final Object owner;
    public final int kind;

    public ContentChangeObserver(SearchListener owner) {
        // A Handler created here posts onChange on the constructing thread's looper. Kind 1 passes
        // null instead, so its onChange runs on the notifying thread.
        super(new Handler());
        this.kind = 0;
        this.owner = owner;
    }

    public ContentChangeObserver(NotifyingCache owner) {
        super(null);
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        
        switch (kind) {
            case 0:
                // Kind 0 also receives changes that it caused itself.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        
        switch (kind) {
            case 0: {
                SearchListener listener = (SearchListener) this.owner;
                // The requery runs only when requerying is enabled and the cursor exists and is
                // still open. Its success result is stored in requeried.
                if (listener.requeryOnChange && listener.cursor != null && !listener.cursor.isClosed()) {
                    listener.requeried = listener.cursor.requery();
                }
                return;
            }
            default: {
                NotifyingCache cache = (NotifyingCache) owner;
                // The cached value is cleared and reloaded under the cache's lock object.
                // Listeners then run under the cache's own monitor, after that lock has been
                // released.
                synchronized (cache.lock) {
                    cache.cachedValue = null;
                    cache.reloadTask.run();
                }
                synchronized (cache) {
                    for (Object listener : cache.listeners) {
                        CastChecks.checkCast(listener);
                        ((Runnable) listener).run();
                    }
                }
            }
        }
    }
}
