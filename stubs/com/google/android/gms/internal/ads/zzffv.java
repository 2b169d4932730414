package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. One task of the signal pipeline.
public final class zzffv {
    public final zzffy kind;
    private final zzfvj input;

    public zzffv(zzffy kind, zzfvj input) {
        this.kind = kind;
        this.input = input;
    }

    /** Runs the step once the input is ready. */
    public final zzffv zzf(zzfuh step) {
        return new zzffv(kind, zzfva.zzn(input, step, zzcfv.zza));
    }

    /** Fails the task when it does not finish in time. */
    public final zzffv zzi(int timeout, TimeUnit unit) {
        zzcga output = new zzcga();
        zzcfv.zza.execute(() -> {
            try {
                output.zzd(input.get(timeout, unit));
            } catch (ExecutionException e) {
                output.zze(e.getCause());
            } catch (Exception e) {
                output.zze(e);
            }
        });
        return new zzffv(kind, output);
    }

    public final zzfvj zza() {
        return input;
    }
}
