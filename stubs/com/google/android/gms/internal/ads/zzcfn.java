package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Collects the signals of one app id.
public final class zzcfn {
    public final String appId;
    public final List<String> queries = new ArrayList<>();

    public zzcfn(String appId) {
        this.appId = appId;
    }

    public final synchronized void zza(String query) {
        queries.add(query);
    }
}
