/*
 * Binder interface with two reward calls, each taking a string, a Bundle and a result callback.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RewardAidlService extends IInterface {
    void requestReward(String str, Bundle bundle, UpdateInfoCallback callback) throws RemoteException;

    void sendReward(String str, Bundle bundle, UpdateCompleteCallback callback) throws RemoteException;
}
