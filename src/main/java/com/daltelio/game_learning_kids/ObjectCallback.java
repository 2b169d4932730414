/*
 * Satisfies zzajg by handing every object passed to zza straight to the inherited zzd.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzajg;
import com.google.android.gms.internal.ads.zzcga;

public final class ObjectCallback extends zzcga implements zzajg {
    @Override
    public final void zza(Object obj) {
        super.zzd(obj);
    }
}
