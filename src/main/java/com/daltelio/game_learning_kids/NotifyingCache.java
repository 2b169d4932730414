package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * A value read from a content provider and kept until the provider reports a change; the change
 * observer then drops it and runs reloadTask to read it again.
 */
public final class NotifyingCache {
    public final Object lock = new Object();
    public final Runnable reloadTask;
    public final ArrayList listeners = new ArrayList();
    public volatile Object cachedValue;

    public NotifyingCache(Runnable reloadTask) {
        this.reloadTask = reloadTask;
    }
}
