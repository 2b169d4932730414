package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The store's in-app review service: asks for review info, answered through the callback.
 */
public interface ReviewRequestSender extends IInterface {
    void sendRequest(String packageName, Bundle bundle, ReviewCallbackBinder callback) throws RemoteException;
}
