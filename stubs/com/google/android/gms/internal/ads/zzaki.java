package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.File;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Builds the default request queue.
public final class zzaki {
    private zzaki() {
    }

    public static zzaje zza(Context context, Object stack) {
        zzaje queue = new zzaje(new zzajx(new File(context.getCacheDir(), "volley"), 5242880), stack, 4);
        queue.zzd();
        return queue;
    }
}
