/*
 * Gathers the ad client's shared services into one process-wide instance, read once from the SDK
 * holder's singleton when the class loads.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcer;

/**
 * The ads client's shared services, as the SDK holder keeps them.
 */
public final class ServiceLocator {
    /**
     * Built at class load from SdkHolder.INSTANCE, so later changes to the holder's fields are not
     * seen here.
     */
    public static final ServiceLocator INSTANCE = new ServiceLocator(SdkHolder.INSTANCE);
    public final CacheStore cacheStore;
    public final zzcer bufferPool;
    public final zzcer errorReporter;
    public final ConsentChecker sessionStore;
    public final Supplier provider;

    public ServiceLocator(SdkHolder holder) {
        this.cacheStore = holder.cacheStore;
        this.bufferPool = holder.bufferPool;
        this.errorReporter = holder.bufferPool;
        this.sessionStore = holder.sessionStore;
        // Unlike the other fields, this comes from FlagsProvider's singleton, not from the holder.
        this.provider = FlagsProvider.INSTANCE.supplier;
    }
}
