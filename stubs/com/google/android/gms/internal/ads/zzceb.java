package com.google.android.gms.internal.ads;

import android.os.IBinder;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path): only
// the members the app calls. zzb turns a service binder into the handle the app calls the service
// through; with no ads service in this build, that handle is the binder itself.
public final class zzceb {
    private zzceb() {
    }

    public static Object zzb(IBinder binder) {
        return binder;
    }
}
