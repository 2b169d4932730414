package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A crash reporting flag.
public final class zzbjw {
    public static final zzbhq<Boolean> zzb = new zzbhq<>("gads:looper_crash_report:enabled", false);

    private zzbjw() {
    }
}
