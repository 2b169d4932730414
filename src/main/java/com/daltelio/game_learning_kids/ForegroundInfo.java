package com.daltelio.game_learning_kids;

import android.app.Notification;

/**
 * What a worker shows while it runs in the foreground: the notification, its id and the
 * foreground service type.
 */
public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }
}
