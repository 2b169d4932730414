package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The request info of a signal request.
public final class zzday {
    private final zzfvj request;

    public zzday(zzfvj request) {
        this.request = request;
    }

    public final zzfvj zzc() {
        return request;
    }
}
