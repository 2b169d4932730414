package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A future that takes listeners.
public interface zzfvj extends Future {
    void zzc(Runnable listener, Executor executor);
}
