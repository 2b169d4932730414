/*
 * Base for work written in doWork. submit passes one runnable per instance to zzcfv.zza.zza, and
 * the static setter writes the volatile workerThread.
 */
package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzcfv;
import com.google.android.gms.internal.ads.zzfvj;

public abstract class ExecutorTask {
    private volatile Thread workerThread;
    private final Runnable runnable = new InitRunnable(this, 21);

    public static void setWorkerThread(ExecutorTask executorTask, Thread thread) {
        executorTask.workerThread = thread;
    }

    public abstract void doWork();

    public zzfvj submit() {
        return zzcfv.zza.zza(this.runnable);
    }
}
