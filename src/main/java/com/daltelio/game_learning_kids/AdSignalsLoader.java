package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.Log;

/**
 * Loads the signals of one ad request off the main thread (TaskRunnable2 kind 0): the request's
 * ad unit, the context it runs in, whether the cached signals may be used, and the logger that
 * records a failed load with its code and duration.
 */
public final class AdSignalsLoader {
    public final Request adRequest;
    public final Context hostContext;
    public final boolean fromCache;
    public final Logger logger = new Logger();

    public AdSignalsLoader(Request adRequest, Context hostContext, boolean fromCache) {
        this.adRequest = adRequest;
        this.hostContext = hostContext;
        this.fromCache = fromCache;
    }

    /** The request whose signals are loaded; zza is its ad unit. */
    public static final class Request {
        public final String zza;

        public Request(String adUnit) {
            this.zza = adUnit;
        }
    }

    /** Records the last failure: its code, how long the load ran, and the cause. */
    public static final class Logger {
        public int lastCode;
        public long lastDuration;
        public Throwable lastError;

        public final void zzc(int code, long durationMillis, Throwable error) {
            this.lastCode = code;
            this.lastDuration = durationMillis;
            this.lastError = error;
            Log.w("AdSignalsLoader", "signal load failed (" + code + ") after " + durationMillis + " ms", error);
        }
    }
}
