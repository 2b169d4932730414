package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The dynamite module is not available.
public final class zzcfl extends Exception {
    public zzcfl(Throwable cause) {
        super(cause);
    }
}
