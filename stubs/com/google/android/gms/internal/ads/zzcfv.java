package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The shared executors.
public final class zzcfv {
    /** Background work. */
    public static final zzfvk zza = new Pool(Executors.newCachedThreadPool());
    /** Light work on one thread. */
    public static final zzfvk zzf = new Pool(Executors.newSingleThreadExecutor());

    private zzcfv() {
    }

    private static final class Pool implements zzfvk {
        private final Executor executor;

        Pool(Executor executor) {
            this.executor = executor;
        }

        @Override
        public void execute(Runnable task) {
            executor.execute(task);
        }

        @Override
        public zzfvj zza(Runnable task) {
            zzcga future = new zzcga();
            executor.execute(() -> {
                try {
                    task.run();
                    future.zzd(null);
                } catch (RuntimeException e) {
                    future.zze(e);
                }
            });
            return future;
        }
    }
}
