package com.google.android.gms.internal.ads;

import android.os.SystemClock;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. One tracked operation.
public final class zzfhg {
    public final int kind;
    private long startedAt;
    private boolean success;

    public zzfhg(int kind) {
        this.kind = kind;
    }

    public final void zzf() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public final void zze(boolean success) {
        this.success = success;
    }

    /** The outcome: kind, success and time taken. */
    public final String zzj() {
        return kind + ":" + success + ":" + (SystemClock.elapsedRealtime() - startedAt);
    }
}
