package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Records the outcome of tracked operations.
public final class zzfhs {
    public final List<Object> results = new ArrayList<>();

    public final synchronized void zzb(Object result) {
        results.add(result);
    }
}
