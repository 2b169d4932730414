package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The delegate of a native ad's two frames, for the given SDK
// version.
public final class zzdoc extends zzaqw {
    public final FrameLayout adFrame;
    public final FrameLayout overlayFrame;
    public final int version;

    public zzdoc(FrameLayout adFrame, FrameLayout overlayFrame, int version) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
        this.adFrame = adFrame;
        this.overlayFrame = overlayFrame;
        this.version = version;
    }

    /** No calls are served on this delegate. */
    @Override
    public boolean zzbI(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
        return false;
    }
}
