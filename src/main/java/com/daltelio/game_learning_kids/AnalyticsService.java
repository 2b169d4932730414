/*
 * Binder-style interface for logging a timestamped event bundle with source and name, plus a
 * version query.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AnalyticsService extends IInterface {

    void logEvent(long time, Bundle bundle, String source, String name);

    int getVersion() throws RemoteException;

}
