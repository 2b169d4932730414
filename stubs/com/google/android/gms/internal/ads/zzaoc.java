package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. A touch signal collector.
public final class zzaoc {
    private MotionEvent lastEvent;

    /** Keeps the latest touch, for click signals. */
    public final void zzd(MotionEvent event) {
        lastEvent = MotionEvent.obtain(event);
    }
}
