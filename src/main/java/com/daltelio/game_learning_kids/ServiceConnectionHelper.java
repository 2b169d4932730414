package com.daltelio.game_learning_kids;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection of the measurement client to the measurement service: a connected binder
 * becomes the client's service; a lost service is handled on the client's worker.
 */
public final class ServiceConnectionHelper implements ServiceConnection {
    public final ServiceStarter starter;
    public final AnalyticsBridge core;

    public ServiceConnectionHelper(ServiceStarter starter, AnalyticsBridge core) {
        this.starter = starter;
        this.core = core;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            this.starter.onConnectFailed();
            return;
        }
        this.starter.onConnected(new MeasurementServiceProxy(binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ((AnalyticsCore) this.starter.core).executor.execute(new ServiceStartTask(this, 1));
    }
}
