/*
 * Declares the remote calls that a measurement client session makes on the measurement service,
 * and each may throw RemoteException. A context, an activity or a value goes over as an
 * ObjectWrapper or a WrappedObject, never as a raw object. Every call returns void, so a call that
 * answers does so through a BundleResultReceiver, and most calls carry a timestamp.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The measurement service a client session talks to, as the loaded measurement module hands it
 * in.
 */
public interface AdUnitTracker extends AnalyticsClient {
    void initialize(ObjectWrapper context, InitParams params, long timestamp) throws RemoteException;

    void logHealthData(int level, String message, WrappedObject first, WrappedObject second, WrappedObject third) throws RemoteException;

    void performAction(Bundle params, BundleResultReceiver receiver, long timestamp) throws RemoteException;

    void getMaxUserProperties(String origin, BundleResultReceiver receiver) throws RemoteException;

    void getUserProperties(String name, String origin, boolean includeInternal, BundleResultReceiver receiver) throws RemoteException;

    void setUserProperty(String name, String origin, ObjectWrapper value, boolean silent, long timestamp) throws RemoteException;

    void onActivityCreated(WrappedObject activity, Bundle savedState, long timestamp) throws RemoteException;

    /**
     * The saved state comes back through receiver; it is not written into a Bundle that the caller
     * supplies.
     */
    void onActivitySaveInstanceState(WrappedObject activity, BundleResultReceiver receiver, long timestamp) throws RemoteException;
}
