/*
 * A Binder interface that sends a request id and Bundle parameters along with a RequestCallback.
 * The remote call can throw RemoteException.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRequester extends IInterface {
    void sendRequest(String requestId, Bundle requestParams, RequestCallback callback) throws RemoteException;
}
