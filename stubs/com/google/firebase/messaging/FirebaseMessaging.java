package com.google.firebase.messaging;

import android.content.Context;

import com.daltelio.game_learning_kids.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Messaging's FirebaseMessaging (the messaging server is not rebuilt): the
 * members the app's messaging code uses: the app's context and its own FirebaseApp, the instance id
 * (OooO00o_10), and background tasks run after a delay.
 */
public class FirebaseMessaging {
    public static ScheduledExecutorService syncExecutor;

    public final FirebaseApp firebaseApp;
    public final FirebaseInstanceId OooO00o_10;
    public final Context context;

    public FirebaseMessaging(FirebaseApp firebaseApp, FirebaseInstanceId instanceId) {
        this.firebaseApp = firebaseApp;
        this.OooO00o_10 = instanceId;
        this.context = firebaseApp.applicationContext;
    }

    public static synchronized void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        if (syncExecutor == null) {
            syncExecutor = new ScheduledThreadPoolExecutor(1);
        }
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
