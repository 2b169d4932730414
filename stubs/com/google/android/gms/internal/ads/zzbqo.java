package com.google.android.gms.internal.ads;

import com.daltelio.game_learning_kids.InitializationStatus;

import java.util.Map;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The initialization status: adapter statuses by name.
public final class zzbqo implements InitializationStatus {
    public final Map zza;

    public zzbqo(Map statuses) {
        this.zza = statuses;
    }
}
