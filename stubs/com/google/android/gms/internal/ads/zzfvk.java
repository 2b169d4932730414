package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. An executor that returns futures.
public interface zzfvk extends Executor {
    zzfvj zza(Runnable task);
}
