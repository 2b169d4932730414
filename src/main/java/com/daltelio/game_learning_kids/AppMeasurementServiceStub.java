package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the binder of the loaded measurement module into its service interface.
 */
public abstract class AppMeasurementServiceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";

    /**
     * Only a service that lives in this process can be used; any other binder gives null, which
     * the caller reports as a failed connection.
     */
    public static AdUnitTracker asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdUnitTracker ? (AdUnitTracker) local : null;
    }
}
