package com.daltelio.game_learning_kids;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A certificate held across a binder: its version and the wrapped certificate bytes.
 */
public interface CertDataInterface extends IInterface {
    int getVersion() throws RemoteException;

    RemoteCallbackInterface getWrappedCertData() throws RemoteException;
}
