package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// Stand-in for a class of the Google Mobile Ads SDK (no ads package is on the class path):
// only the members the app calls. The SDK logger, on the "Ads" tag.
public class zzcfi {
    /** Splits long messages into parts that logcat keeps whole. */
    public static final zzcfi zza = new zzcfi();

    public final Iterable<String> zzd(String message) {
        List<String> parts = new ArrayList<>();
        for (int start = 0; start < message.length(); start += 4000) {
            parts.add(message.substring(start, Math.min(message.length(), start + 4000)));
        }
        return parts;
    }

    public static boolean zzm(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void zze(String message) {
        if (zzm(3)) {
            Log.d("Ads", message);
        }
    }

    public static void zzg(String message) {
        if (zzm(4)) {
            Log.i("Ads", message);
        }
    }

    public static void zzh(String message, Throwable throwable) {
        if (zzm(6)) {
            Log.e("Ads", message, throwable);
        }
    }

    public static void zzj(String message) {
        if (zzm(5)) {
            Log.w("Ads", message);
        }
    }

    public static void zzk(String message, Throwable throwable) {
        if (zzm(5)) {
            Log.w("Ads", message, throwable);
        }
    }
}
