/*
 * Background task that resolves an app id through the shared service locator's cache store when it
 * is built. It wraps that id in a signal collector, and doWork later hands the stored query string
 * to that collector.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcfn;

public final class AdSignalTask extends ExecutorTask {
    public final String payload;
    public final zzcfn signalCollector;

    public AdSignalTask(Context context, String apiKey, String query) {
        super();
        ServiceLocator locator = ServiceLocator.INSTANCE;
        String resolvedKey = locator.cacheStore.resolveAppId(context, apiKey);
        this.signalCollector = new zzcfn(resolvedKey);
        this.payload = query;
    }

    @Override
    public final void doWork() {
        this.signalCollector.zza(this.payload);
    }
}
