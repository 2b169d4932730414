package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A web view renderer for a host, with its settings.
public class zzcmk implements zzclp {
    public final zzclx host;
    public final zzbdl settings;
    public final boolean hardwareAccelerated;

    public zzcmk(zzclx host, zzbdl settings, boolean hardwareAccelerated) {
        this.host = host;
        this.settings = settings;
        this.hardwareAccelerated = hardwareAccelerated;
    }
}
