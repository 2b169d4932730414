package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the disk IO threads ("arch_disk_io_N") or posts them to the main thread.
 */
public final class DiskIoTaskExecutor {
    public final ExecutorService diskIO = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public final void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
