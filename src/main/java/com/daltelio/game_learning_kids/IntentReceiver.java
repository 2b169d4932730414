package com.daltelio.game_learning_kids;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the messaging service: each intent the service is started with (or is sent through its
 * in-process binder) is handed to receive on the service's own thread; once the last running
 * intent is done the service stops itself.
 */
public abstract class IntentReceiver extends Service {
    public static final int requestCode = 0;
    public static final int DEFAULT_FLAGS = 0;

    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Intent-Handle"));
    public final Object lock = new Object();
    public int lastStartId;
    public int runningTasks;

    /**
     * Handles one intent, on the service's thread.
     */
    public abstract void receive(Intent intent);

    /**
     * Hands the intent to receive on the service's thread; the task completes when receive is
     * done, even if it throws.
     */
    public final PendingResultSource process(Intent intent) {
        TaskCompletionHelper completion = new TaskCompletionHelper();
        executor.execute(new ActionTask(this, intent, completion, 1));
        return completion.taskSource;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new AuthRequest(this, 1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            runningTasks++;
        }
        if (intent == null) {
            native_checkPermissionsOnObservationReceived(null);
            return START_NOT_STICKY;
        }
        PendingResultSource task = process(intent);
        if (task.isComplete()) {
            native_checkPermissionsOnObservationReceived(intent);
            return START_NOT_STICKY;
        }
        task.addOnFailureListener(new AuthRequest(2), new TaskDispatcher2(3, this, intent));
        return START_REDELIVER_INTENT;
    }

    /**
     * One started intent is done; the service stops once none is running.
     */
    public final void native_checkPermissionsOnObservationReceived(Intent intent) {
        synchronized (lock) {
            runningTasks--;
            if (runningTasks == 0) {
                stopSelfResult(lastStartId);
            }
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
