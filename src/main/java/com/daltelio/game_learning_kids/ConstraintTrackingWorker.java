package com.daltelio.game_learning_kids;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Runs another worker (named by its input's ARGUMENT_CLASS_NAME) only while the constraints of its
 * work are met: TaskRunner2 kind 1 sets up and starts the delegate, SwitchRunnable kind 5 passes
 * its result on; if the constraints stop being met, the result is a retry.
 */
public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME";

    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture future = new SettableFuture();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.workerParameters = workerParameters;
    }

    @Override
    public ListenableFuture startWork() {
        getBackgroundExecutor().execute(new TaskRunner2(this, 1));
        return this.future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        ListenableWorker running = this.delegate;
        if (running != null && !running.isStopped()) {
            running.stop();
        }
    }

    /** The constraints of these specs are no longer met: the delegate's result becomes a retry. */
    public final void onAllConstraintsNotMet(List<String> workSpecIds) {
        WorkLogger.getInstance().debug(TrackingWorkerTag.TAG, "Constraints changed for " + workSpecIds);
        synchronized (this.lock) {
            this.areConstraintsUnmet = true;
        }
    }
}
