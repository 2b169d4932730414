package com.google.android.gms.internal.ads;

import com.daltelio.game_learning_kids.LoadState;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. One adapter's status.
public final class zzbqn {
    public final LoadState state;
    public final String description;
    public final int latency;

    public zzbqn(LoadState state, String description, int latency) {
        this.state = state;
        this.description = description;
        this.latency = latency;
    }
}
