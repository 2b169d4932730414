/*
 * Wraps a binder as a proxy for the client telemetry service interface, passing its descriptor
 * name and zero to the base proxy.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

public final class ClientTelemetryServiceProxy extends BaseServiceProxy {

    public ClientTelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
