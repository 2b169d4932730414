/*
 * Puts a service in the foreground with a given notification and type, catching the platform's
 * refusal and logging a warning instead of letting the exception reach the caller.
 */
package com.daltelio.game_learning_kids;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceHelper {
    /**
     * Returns normally whether or not the start succeeded, so callers cannot tell which.
     */
    public static void startForegroundSafely(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            WorkLogger logger = WorkLogger.getInstance();
            String tag = WorkLogger.createTag("SystemFgService");
            // Warns only when the logging level is Log.WARN or lower.
            if (logger.logLevel <= Log.WARN) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
