/*
 * Writes verbose ad log lines under the "Ads" tag, but only when isVerboseLoggable allows it.
 * Messages over 4000 characters are split by zzcfi.zza.zzd, and each part is logged in order: the
 * first under "Ads" and each later one under "Ads-cont". The throwable variant logs in one call
 * without splitting.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;

import com.google.android.gms.internal.ads.zzbjr;
import com.google.android.gms.internal.ads.zzcfi;

public abstract class AdLogger extends zzcfi {
    public static void logVerbose(String message) {
        if (isVerboseLoggable()) {
            // A null message skips the length check and is logged in this single call.
            if (message == null || message.length() <= 4000) {
                Log.v("Ads", message);
                return;
            }
            boolean first = true;
            for (String part : (Iterable<String>) zzcfi.zza.zzd(message)) {
                if (first) {
                    Log.v("Ads", part);
                    first = false;
                } else {
                    Log.v("Ads-cont", part);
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
        // Verbose logging must be on and the zzbjr flag must be true as well.
        return zzcfi.zzm(Log.VERBOSE) && ((Boolean) zzbjr.zza.zze()).booleanValue();
    }
}
