package com.daltelio.game_learning_kids;

import com.google.android.gms.internal.ads.zzbqm;

import java.util.Collections;

/**
 * One runnable per kind; owner is the object the kind's call site passes.
 * 18: tells an EmptyMobileAdsService's listener that initialization finished with no adapters.
 * 21: runs an ExecutorTask's work on the current thread.
 * 25: hands a DelayedTaskRunnable's pause times to its config.
 * 27: tells a TaskListenerAdapter's listener that its task was cancelled.
 * 28: marks the current thread as a SettingsStore2's executor thread.
 */
public final class InitRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public InitRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                zzbqm listener = ((EmptyMobileAdsService) owner).settingsManager;
                if (listener != null) {
                    listener.zzb(Collections.emptyList());
                }
                return;
            }
            case 21: {
                ExecutorTask task = (ExecutorTask) owner;
                ExecutorTask.setWorkerThread(task, Thread.currentThread());
                task.doWork();
                return;
            }
            case 25: {
                DelayedTaskRunnable pause = (DelayedTaskRunnable) owner;
                pause.config.onPaused(pause.firstValue, pause.secondValue);
                return;
            }
            case 27: {
                TaskListenerAdapter adapter = (TaskListenerAdapter) owner;
                Callback listener;
                synchronized (adapter.lock) {
                    listener = (Callback) adapter.listener;
                }
                if (listener != null) {
                    listener.run();
                }
                return;
            }
            default:
                ((ThreadLocal) ((SettingsStore2) owner).fourth).set(Boolean.TRUE);
                return;
        }
    }
}
