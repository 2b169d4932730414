package com.daltelio.game_learning_kids;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceHelper {
    /**
     * If the system refuses with ForegroundServiceStartNotAllowedException, a warning is logged
     * and the call returns normally instead of throwing.
     */
    public static void startForegroundSafely(Service service, int i, Notification notification, int i2) {
        try {
            service.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            WorkLogger logger = WorkLogger.getInstance();
            String tag = WorkLogger.createTag("SystemFgService");
            // Warns only when the logging level is 5 (Log.WARN) or lower.
            if (logger.logLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
