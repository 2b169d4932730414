package com.daltelio.game_learning_kids;

import android.app.Notification;
import android.app.Service;

/** Starts a service in the foreground with a service type (API 29 and 30). */
public final class LegacyForegroundHelper {
    private LegacyForegroundHelper() {
    }

    public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
