/*
 * Holds a single Play services ads object built from the given context and options. The final
 * field means it is set exactly once.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbpn;
import com.google.android.gms.internal.ads.zzbpo;

public final class NativeAdWrapper {
    public final zzbpn wrappedAd;

    public NativeAdWrapper(Context context, zzbpo options) {
        super();
        this.wrappedAd = new zzbpn(context, options);
    }
}
