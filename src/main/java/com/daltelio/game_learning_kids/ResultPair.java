/*
 * An abstract pair of results that exposes a primary payload (zzdwb) and a secondary payload
 * (zzfvj) through abstract getters.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzdwb;
import com.google.android.gms.internal.ads.zzfvj;

public abstract class ResultPair {
    public abstract zzfvj getSecondaryPayload();

    public abstract zzdwb getPrimaryPayload();
}
