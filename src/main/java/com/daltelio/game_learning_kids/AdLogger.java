package com.daltelio.game_learning_kids;

import android.util.Log;

import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzcfi;

public abstract class AdLogger extends zzcfi {
    public static void logVerbose(String str) {
        if (isVerboseLoggable()) {
            // Messages over 4000 characters are logged in parts, because logcat cuts long entries.
            if (str == null || str.length() <= 4000) {
                Log.v("Ads", str);
                return;
            }
            boolean z = true;
            // Only the first part uses the tag "Ads"; every later part is tagged "Ads-cont".
            for (String str2 : (Iterable<String>) zzcfi.zza.zzd(str)) {
                if (z) {
                    Log.v("Ads", str2);
                    z = false;
                } else {
                    Log.v("Ads-cont", str2);
                }
            }
        }
    }

    public static void logVerboseWithThrowable(String str, Throwable th) {
        if (isVerboseLoggable()) {
            Log.v("Ads", str, th);
        }
    }

    public static boolean isVerboseLoggable() {
        // 2 is the value of Log.VERBOSE; the zzbjr flag must be true as well.
        return zzcfi.zzm(2) && ((Boolean) zzbjr.zza.zze()).booleanValue();
    }
}
