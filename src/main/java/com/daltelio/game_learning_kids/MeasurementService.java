/*
 * Declares the calls a client makes on the measurement service. The app is named either by a
 * metadata object or by a plain app id string. Every method that returns a value declares
 * RemoteException; none of the void methods do.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * The measurement service as its client calls it: events, user properties, conditional user
 * properties and app data, each for the app the metadata names.
 */
public interface MeasurementService extends IInterface {
    void resetAnalyticsData(ConditionalPropertyInfo appMetadata);

    void registerListener(EventParcel eventParcel, ConditionalPropertyInfo appMetadata);

    List queryConditionalUserProperties(String origin, String prefix, ConditionalPropertyInfo appMetadata) throws RemoteException;

    void stopSession(ConditionalPropertyInfo appMetadata);

    void setConditionalUserProperty(UserAttributeParcel userAttributeParcel, ConditionalPropertyInfo appMetadata);

    void setDefaultEventParameters(Bundle bundle, ConditionalPropertyInfo appMetadata);

    /**
     * Takes a raw app id and an explicit timestamp instead of metadata.
     */
    void logEventAt(long timestamp, String screenName, String screenClass, String appId);

    void startSession(ConditionalPropertyInfo appMetadata);

    List queryEventNames(String appId, String origin, String prefix) throws RemoteException;

    String getAppInstanceId(ConditionalPropertyInfo appMetadata) throws RemoteException;

    void clearCachedData(ConditionalPropertyInfo appMetadata);

    /**
     * Same lookup as queryUserPropertiesFiltered, but keyed by app id instead of by metadata.
     */
    List queryUserProperties(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException;

    List queryUserPropertiesFiltered(String origin, String prefix, boolean includeInternal, ConditionalPropertyInfo appMetadata) throws RemoteException;

    void setUserProperty(ParcelableRecord2 parcelableRecord2, ConditionalPropertyInfo appMetadata);

    /**
     * Takes an app id string, not metadata, alongside the event.
     */
    byte[] fetchConfigBytes(EventParcel eventParcel, String appId) throws RemoteException;
}
