package com.google.android.gms.internal.ads;

import android.content.Context;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The error reporter. It has no report server, so reports go to the log.
public final class zzcer {
    private Context context;

    /** The application context reports are sent from; null until one is known. */
    public final Context zzc() {
        return context;
    }

    public final void zzt(Throwable throwable, String where) {
        zzcfi.zzh("Ads error in " + where, throwable);
    }
}
