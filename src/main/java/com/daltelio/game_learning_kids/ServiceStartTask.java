/*
 * Runnable with two jobs picked by taskType. Type 0 starts the measurement service through
 * ServiceStarter using the analytics app context. Any other type clears the starter's api and then
 * notifies it through onServiceCleared.
 */
package com.daltelio.game_learning_kids;

import android.content.ComponentName;
import android.content.Context;

import java.util.Objects;

public final class ServiceStartTask implements Runnable{

    public final int taskType;
    public final ServiceConnectionHelper connection;

    public ServiceStartTask(ServiceConnectionHelper connection, int taskType) {
        this.taskType = taskType;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ServiceStarter starter = connection.starter;
                // starter.analytics must be an AnalyticsCore, or this cast throws.
                Context context = ((AnalyticsCore) starter.analytics).appContext;
                Objects.requireNonNull(((AnalyticsCore) starter.analytics));
                // The service is named by its fully qualified class name inside the app's own
                // context.
                ServiceStarter.startService(starter, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            default:
                // api is cleared before the callback, so onServiceCleared already sees null.
                connection.starter.api = null;
                connection.starter.onServiceCleared();
        }
    }
}
