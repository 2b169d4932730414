package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A handler that routes dispatch through zza.
public class zzfnu extends Handler {
    public zzfnu(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        zza(msg);
    }

    public void zza(Message msg) {
        super.dispatchMessage(msg);
    }
}
