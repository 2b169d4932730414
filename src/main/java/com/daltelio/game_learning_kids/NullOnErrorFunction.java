/*
 * Error callback that casts its input to Exception, passes it to zzcfi.zzh with an empty message
 * and returns null, shared through INSTANCE.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzfoi;

import java.util.ArrayList;

public final class NullOnErrorFunction implements zzfoi {
    public static final NullOnErrorFunction INSTANCE = new NullOnErrorFunction();

    @Override
    public final Object apply(Object obj2) {
        Exception exc = (Exception) obj2;
        ArrayList arrayList2 = NativeAdsBridge.pending;
        zzcfi.zzh("", exc);
        return null;
    }
}
