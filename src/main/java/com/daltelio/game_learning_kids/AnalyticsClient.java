/*
 * Declares the binder calls a client makes on a remote measurement service. Because it extends
 * IInterface, each call may cross a process boundary and can throw RemoteException when the remote
 * side fails.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The calls the measurement client makes on the loaded measurement service for screens,
 * conditional user properties, activity lifecycle and event listeners.
 */
public interface AnalyticsClient extends IInterface {
    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;

    /**
     * Results come back through the callback rather than a return value, so the call gives no data
     * directly.
     */
    void getConditionalUserProperties(String origin, String prefix, ConditionalPropertyCallback callback) throws RemoteException;

    void setCurrentScreen(ActivityWrapper activity, String screenName, String screenClass, long timestamp) throws RemoteException;

    /**
     * Each lifecycle call passes the caller's timestamp along with the wrapped activity.
     */
    void onActivityStarted(ObjectWrapper activity, long timestamp) throws RemoteException;

    void onActivityResumed(ObjectWrapper activity, long timestamp) throws RemoteException;

    void onActivityPaused(ObjectWrapper activity, long timestamp) throws RemoteException;

    void onActivityStopped(ObjectWrapper activity, long timestamp) throws RemoteException;

    void onActivityDestroyed(ObjectWrapper activity, long timestamp) throws RemoteException;

    void registerOnMeasurementEventListener(EventHandlerProxy2 listener) throws RemoteException;
}
