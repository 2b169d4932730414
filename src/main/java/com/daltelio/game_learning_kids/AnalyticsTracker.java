package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Kind 18 runs tasks on the main thread. Kind 26 is the analytics event logger of the crash
 * reporter when no analytics is wired to it: an event handed to it is dropped with a log line.
 */
public final class AnalyticsTracker implements Executor, BundleListener {
    public final int kind;
    public final Handler handler;

    public AnalyticsTracker(int kind) {
        this.kind = kind;
        this.handler = kind == 18 ? new Handler(Looper.getMainLooper()) : null;
    }

    @Override
    public final void execute(Runnable task) {
        this.handler.post(task);
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
