/*
 * Receives Firebase Cloud Messaging callbacks and logs them. When a message has a data payload, it
 * queues one background job through WorkScheduler using MyWorker. When a message has no
 * notification object but its data bundle is flagged as one, it builds the notification from that
 * bundle and logs its body. Refreshed tokens are only logged.
 */
package com.daltelio.game_learning_kids.MyFirebaseConfig;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.daltelio.game_learning_kids.WorkerResult;
import com.daltelio.game_learning_kids.NotificationHelper;
import com.daltelio.game_learning_kids.PushMessage;
import com.daltelio.game_learning_kids.PushNotification;
import com.daltelio.game_learning_kids.ShapeLayer;
import com.daltelio.game_learning_kids.ShapeParams;
import com.daltelio.game_learning_kids.SuccessResult;
import com.daltelio.game_learning_kids.WorkData;
import com.daltelio.game_learning_kids.WorkScheduler;

import java.util.Collections;
import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        Bundle data = remoteMessage.bundle;
        // The raw bundle is read directly, so the sender comes from its "from" entry.
        Log.d("MyFirebaseMsgService", "From: " + data.getString("from"));

        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

                // A one-item chain made of a single MyWorker job is built and enqueued.
                ShapeParams fcmJobBuilder = new ShapeParams(MyWorker.class);
                ShapeLayer fcmJob = fcmJobBuilder.build();
                List<ShapeLayer> jobList = Collections.singletonList(fcmJob);
                WorkScheduler workManager = WorkScheduler.getInstance(this);
                workManager.beginWith(jobList).enqueue();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification == null && NotificationHelper.hasNotificationFlag(data)) {
            // Data-only messages flagged as notifications get a notification built from the same
            // bundle, so the body log below still has something to print.
            NotificationHelper notificationHelper = new NotificationHelper(data);
            remoteMessage.notification = new PushNotification(notificationHelper);
        }
        if (remoteMessage.notification != null) {
            StringBuilder builder = new StringBuilder("Message Notification Body: ");
            if (remoteMessage.notification == null && NotificationHelper.hasNotificationFlag(data)) {
                remoteMessage.notification = new PushNotification(new NotificationHelper(data));
            }
            Log.d("MyFirebaseMsgService", builder.append(remoteMessage.notification.body).toString());
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token is only logged here and not stored or sent anywhere.
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
    }

    /**
     * WorkManager creates workers by reflection, so this (Context, WorkerParameters) constructor
     * must stay public and the class must stay static.
     */
    public static class MyWorker extends Worker {

        public MyWorker(Context appContext, WorkerParameters params) {
            super(appContext, params);
        }

        // Runs on a background thread.
        @Override
        public final Result doWork() {
            // Reports success at once, so the enqueued job completes without doing any work.
            return Result.success();
        }
    }
}
