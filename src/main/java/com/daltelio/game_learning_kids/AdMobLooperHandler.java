/*
 * Wraps an ad-library looper handler so that failures while handling messages are reported.
 * handleMessage swallows any Exception from the parent after passing it, with a fixed tag, to
 * bufferPool.zzt. zza catches any Throwable and sends it to ErrorReporter only when
 * bufferPool.zzc() returns a context and the zzbjw.zzb flag reads true, then rethrows it.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.zzbjw;
import com.google.android.gms.internal.ads.zzfnu;

public final class AdMobLooperHandler extends zzfnu {
    public AdMobLooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
        } catch (Exception e) {
            ServiceLocator.INSTANCE.bufferPool.zzt(e, "AdMobHandler.handleMessage");
        }
    }

    @Override
    public final void zza(Message msg) {
        try {
            super.zza(msg);
        } catch (Throwable t) {
            CacheStore store = ServiceLocator.INSTANCE.cacheStore;
            Context context = ServiceLocator.INSTANCE.bufferPool.zzc();
            if (context != null) {
                // the report is skipped when the flag cannot be read
                boolean reportEnabled;
                try {
                    reportEnabled = (Boolean) zzbjw.zzb.zze();
                } catch (IllegalStateException ignored) {
                    reportEnabled = false;
                }
                if (reportEnabled) {
                    ErrorReporter.report(context, t);
                }
            }
            // Rethrowing keeps the failure visible to the caller after reporting, so unlike
            // handleMessage, zza never swallows an error.
            throw t;
        }
    }
}
