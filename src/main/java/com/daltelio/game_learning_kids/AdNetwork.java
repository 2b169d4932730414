package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzakc;

/**
 * The network of the ads request queue: an HTTP stack in the app's context.
 */
public final class AdNetwork {
    public final Context context;
    public final zzakc stack;

    public AdNetwork(Context context, zzakc stack) {
        this.context = context;
        this.stack = stack;
    }
}
