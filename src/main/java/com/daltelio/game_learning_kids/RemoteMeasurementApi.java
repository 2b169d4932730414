/*
 * Declares an IInterface for a measurement service. It covers event logging, user attributes,
 * conditional properties, app launch, update and state notices, screen tracking and event
 * serialization. Most calls are scoped by an AppInfo, and a few take an app id string instead.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteMeasurementApi extends IInterface {
   /**
    * Only the methods that return a value declare RemoteException; the void methods do not.
    */
   List getUserAttributesForApp(String appId, String prefix, String name, boolean includeAll) throws RemoteException;

   void onAppLaunch(AppInfo appInfo);

   void logEvent(EventParcel event, AppInfo appInfo);

   List getConditionalProperties(String prefix, String name, AppInfo appInfo) throws RemoteException;

   void resetData(AppInfo appInfo);

   void setUserAttribute(UserAttributeParcel attribute, AppInfo appInfo);

   List getUserAttributes(String prefix, String name, boolean includeAll, AppInfo appInfo) throws RemoteException;

   void setDefaultParameters(Bundle parameters, AppInfo appInfo);

   /**
    * Unlike the other setters, this one takes a timestamp and a plain app id string instead of an
    * AppInfo.
    */
   void setCurrentScreen(long timestamp, String screenName, String screenClass, String appId);

   void onAppUpdate(AppInfo appInfo);

   List getConditionalPropertiesForApp(String appId, String prefix, String name) throws RemoteException;

   String getAppInstanceId(AppInfo appInfo) throws RemoteException;

   void onAppStateChanged(AppInfo appInfo);

   void setConditionalProperty(ConditionalUserProperty property, AppInfo appInfo);

   /**
    * Returns the event encoded as bytes for the given app id.
    */
   byte[] serializeEvent(EventParcel event, String appId) throws RemoteException;
}
