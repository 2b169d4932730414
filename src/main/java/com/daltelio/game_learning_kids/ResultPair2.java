/*
 * Holds two values, set once in the constructor and exposed as public final fields for callers to
 * read directly.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcgy;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzcjg;

public final class ResultPair2 {
    public final zzcjg primary;
    public final zzcgy secondary;

    public ResultPair2(zzcjg primary, zzchj secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
