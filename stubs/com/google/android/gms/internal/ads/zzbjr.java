package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A logging flag.
public final class zzbjr {
    public static final zzbhq<Boolean> zza = new zzbhq<>("gads:verbose_logging:enabled", false);

    private zzbjr() {
    }
}
