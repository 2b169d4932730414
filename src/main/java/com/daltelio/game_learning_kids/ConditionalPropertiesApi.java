package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The calls the measurement client makes for the app instance id and the default event
 * parameters of an app.
 */
public interface ConditionalPropertiesApi {
    String getAppInstanceId(ConditionalPropertyInfo appMetadata) throws RemoteException;

    void setDefaultEventParameters(Bundle params, ConditionalPropertyInfo appMetadata) throws RemoteException;
}
