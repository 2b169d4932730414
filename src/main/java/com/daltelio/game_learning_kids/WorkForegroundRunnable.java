/*
 * Decides whether a work item needs a foreground step before it runs. Expedited work on API levels
 * below 31 gets a SettableFuture, with a SwitchRunnable run on the background executor and an
 * IndexedTask listener added to that future; everything else completes result with null at once.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = WorkLogger.createTag("WorkForegroundRunnable");
    public final Context context;
    public final LayoutMarker listenableWorker;
    public final ForegroundUpdater foregroundUpdater;
    /**
     * Completed with null only on the direct path; the expedited path in run leaves it unset.
     */
    public final SettableFuture result = new SettableFuture();
    public final WorkTaskExecutor taskExecutor;
    public final WorkSpec workSpec;

    public WorkForegroundRunnable(Context context, WorkSpec workSpec, ForegroundUpdater foregroundUpdater, LayoutMarker layoutMarker, WorkTaskExecutor workTaskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.foregroundUpdater = foregroundUpdater;
        this.listenableWorker = layoutMarker;
        this.taskExecutor = workTaskExecutor;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Non-expedited work, or any work on API 31 and above, skips the foreground step.
        if (this.workSpec.expedited && Build.VERSION.SDK_INT < 31) {
            final AbstractFuture future = new SettableFuture();
            ((Executor) ((WorkManagerTaskExecutor) this.taskExecutor).backgroundExecutor).execute(new SwitchRunnable(4, this, future));
            // The listener runs on the same background executor once the future completes.
            future.addListener(new IndexedTask(12, this, future), (Executor) ((WorkManagerTaskExecutor) this.taskExecutor).backgroundExecutor);
            return;
        }
        this.result.setValue(null);
    }
}
