/*
 * A Runnable that puts a SystemForegroundService in the foreground with the given id and
 * notification, and picks the call by API level.
 */
package com.daltelio.game_learning_kids;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStarter implements Runnable {
    public final SystemForegroundService service;
    public final int startId;
    public final Notification notification;
    public final int serviceType;

    public ForegroundStarter(SystemForegroundService service, int startId, Notification notification, int serviceType) {
        this.service = service;
        this.startId = startId;
        this.notification = notification;
        this.serviceType = serviceType;
    }

    @Override
    public final void run() {
        // From API 31 a helper does the start, and API 29–30 use a legacy helper that also passes
        // serviceType. Older versions call the platform startForeground(int, Notification), which
        // takes no service type.
        if (Build.VERSION.SDK_INT >= 31) {
            ForegroundServiceHelper.startForegroundSafely(service, startId, notification, serviceType);
        } else if (Build.VERSION.SDK_INT >= 29) {
            LegacyForegroundHelper.startForeground(service, startId, notification, serviceType);
        } else {
            service.startForeground(startId, notification);
        }
    }
}
