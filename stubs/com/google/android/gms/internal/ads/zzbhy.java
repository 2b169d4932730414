package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The flags the app reads, each with its default value.
public final class zzbhy {
    public static final zzbhq<Long> zzdd = new zzbhq<>("gads:app_settings:max_age_ms", 3600000L);
    public static final zzbhq<Boolean> zzdw = new zzbhq<>("gads:volley:own_cache", false);
    public static final zzbhq<Boolean> zzeq = new zzbhq<>("gads:init:allow_any_version", false);
    public static final zzbhq<Integer> zzex = new zzbhq<>("gads:signals:timeout_seconds", 10);
    public static final zzbhq<Boolean> zzha = new zzbhq<>("gads:play_services_check:skip", false);
    public static final zzbhq<Boolean> zzdA = new zzbhq<>("gads:open_intent:check_flags", false);
    public static final zzbhq<Boolean> zzdz = new zzbhq<>("gads:open_intent:use_launcher", false);
    private static final List<String> experimentIds = new ArrayList<>();
    private static Context appContext;

    private zzbhy() {
    }

    /** Remembers the application; the flags keep their defaults, as no flag service answers. */
    public static void zzc(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The ids of the experiments this process takes part in. */
    public static List<String> zza() {
        return new ArrayList<>(experimentIds);
    }
}
