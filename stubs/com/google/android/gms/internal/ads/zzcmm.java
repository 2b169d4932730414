package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A web view renderer.
public final class zzcmm implements zzclp {
    public final zzclx host;
    public final zzbdl settings;
    public final boolean hardwareAccelerated;

    public zzcmm(zzclx host, zzbdl settings, boolean hardwareAccelerated) {
        this.host = host;
        this.settings = settings;
        this.hardwareAccelerated = hardwareAccelerated;
    }
}
