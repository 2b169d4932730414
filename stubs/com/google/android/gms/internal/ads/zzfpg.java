package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. String helpers.
public final class zzfpg {
    private zzfpg() {
    }

    public static String zzc(String value) {
        return value == null ? "" : value;
    }
}
