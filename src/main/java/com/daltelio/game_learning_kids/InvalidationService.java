package com.daltelio.game_learning_kids;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The invalidation service shared by the database clients of several processes: a client
 * registers under the database name and gets an id, and reports the tables it changed.
 */
public interface InvalidationService extends IInterface {
    int registerCallback(InvalidationCallback callback, String name);

    void notifyInvalidation(int clientId, String[] tables) throws RemoteException;

    /** The client's callback is its invalidation callback binder. */
    default int registerCallback(String name, Callback callback) throws RemoteException {
        return registerCallback((InvalidationCallback) callback, name);
    }
}
