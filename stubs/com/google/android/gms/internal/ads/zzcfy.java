package com.google.android.gms.internal.ads;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Logs a future that fails.
public final class zzcfy {
    private zzcfy() {
    }

    public static void zza(zzfvj future, String name) {
        future.zzc(() -> {
            try {
                future.get();
            } catch (ExecutionException e) {
                zzcfi.zzh("Failed to run: " + name, e.getCause());
            } catch (InterruptedException | CancellationException e) {
                zzcfi.zzj("Interrupted: " + name);
            }
        }, Runnable::run);
    }
}
