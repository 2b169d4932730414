package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The transport's uploader: the event store (dataSource), the dropped-event metrics store
 * (metricsSource), the upload schedule (store), the store's transaction engine (cache), the data
 * set of the upload, and the context. runTask uploads one transport context; no transport backend
 * is rebuilt here, so the upload is scheduled again for the next attempt.
 */
public final class DataHolder {
    public final Context context;
    public final Object dataSource;
    public final Object metricsSource;
    public final DataStore store;
    public final TrackedTransaction cache;
    public final DataSet dataSet;

    public DataHolder(Context context, Object dataSource, Object metricsSource, DataStore store, TrackedTransaction cache, DataSet dataSet) {
        this.context = context;
        this.dataSource = dataSource;
        this.metricsSource = metricsSource;
        this.store = store;
        this.cache = cache;
        this.dataSet = dataSet;
    }

    /**
     * Uploads one transport context off the main thread.
     */
    public final void upload(TransportContext transportContext, int attempt) {
        new Thread(new RetryTransactionTask(this, transportContext, attempt, () -> { })).start();
    }

    public final void runTask(TransportContext transportContext, int attempt) {
        store.schedule(transportContext, attempt + 1);
    }
}
