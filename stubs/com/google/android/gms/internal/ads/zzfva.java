package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Future helpers.
public final class zzfva {
    private zzfva() {
    }

    /** A future that already holds the value. */
    public static zzfvj zzi(Object value) {
        zzcga future = new zzcga();
        future.zzd(value);
        return future;
    }

    /** Applies the function to the value once the input completes. */
    public static zzfvj zzm(zzfvj input, zzfoi function, Executor executor) {
        zzcga output = new zzcga();
        input.zzc(() -> {
            try {
                output.zzd(function.apply(input.get()));
            } catch (ExecutionException e) {
                output.zze(e.getCause());
            } catch (Exception e) {
                output.zze(e);
            }
        }, executor);
        return output;
    }

    /** Applies the asynchronous function once the input completes, and follows its future. */
    public static zzfvj zzn(zzfvj input, zzfuh function, Executor executor) {
        zzcga output = new zzcga();
        input.zzc(() -> {
            try {
                zzfvj next = function.zza(input.get());
                next.zzc(() -> {
                    try {
                        output.zzd(next.get());
                    } catch (ExecutionException e) {
                        output.zze(e.getCause());
                    } catch (Exception e) {
                        output.zze(e);
                    }
                }, Runnable::run);
            } catch (ExecutionException e) {
                output.zze(e.getCause());
            } catch (Exception e) {
                output.zze(e);
            }
        }, executor);
        return output;
    }
}
