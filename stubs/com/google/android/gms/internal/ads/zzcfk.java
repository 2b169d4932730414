package com.google.android.gms.internal.ads;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. Turns a binder into a remote interface.
public interface zzcfk {
    Object zza(Object binder);
}
