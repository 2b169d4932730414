package com.daltelio.game_learning_kids;

import android.util.Log;

/** The delayed upload of the measurement upload scheduler: when it runs, the alarm and job are dropped. */
public final class UploadTask extends UploadTaskBase {
    public final UploadAlarmScheduler scheduler;
    public final Object executor;
    public final int kind;

    public UploadTask(UploadAlarmScheduler scheduler, Object executor, int kind) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.v("FA", "Starting upload from DelayedRunnable");
        this.scheduler.unscheduleUpload();
    }
}
