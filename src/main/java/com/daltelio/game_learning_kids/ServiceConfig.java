package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcfi;

/**
 * The creators the ads client builds its objects with. creator builds ad views locally.
 */
public class ServiceConfig {
    public final Object provider;
    public final Object creator;

    public ServiceConfig(Object provider, Object creator) {
        this.provider = provider;
        this.creator = creator;
    }

    /** Notes that an ad of the given kind falls back to the built-in object in this context. */
    public static void prepare(Context context, String kind) {
        zzcfi.zzg("Using the built-in " + kind + " ad manager for " + context.getPackageName() + ": no ads service is available.");
    }
}
