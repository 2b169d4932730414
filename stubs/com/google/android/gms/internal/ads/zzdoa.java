package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.HashMap;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The delegate of a native ad view: the view and its asset and
// click-exempt view maps.
public final class zzdoa extends zzaqw {
    public final View view;
    public final HashMap assetViews;
    public final HashMap clickExemptViews;

    public zzdoa(View view, HashMap assetViews, HashMap clickExemptViews) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        this.view = view;
        this.assetViews = assetViews;
        this.clickExemptViews = clickExemptViews;
    }

    /** No calls are served on this delegate. */
    @Override
    public boolean zzbI(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
        return false;
    }
}
