package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A request queue. There is no ad server behind the stand-in: every request it takes fails
// with an error that says so.
public final class zzaje {
    public final zzajx cache;
    public final Object network;
    public final int threads;
    private boolean started;

    public zzaje(zzajx cache, Object network, int threads) {
        this.cache = cache;
        this.network = network;
        this.threads = threads;
    }

    public final void zzd() {
        started = true;
    }

    /** Takes a request; it is answered with a failure, as no server is reachable. */
    public final Object zza(Object request) {
        if (request instanceof zzajg) {
            ((zzajg) request).zza(new zzaij("No ad server"));
        }
        return request;
    }
}
