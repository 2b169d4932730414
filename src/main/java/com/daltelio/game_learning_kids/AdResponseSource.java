package com.daltelio.game_learning_kids;

import android.os.RemoteException;

/**
 * A mute-this-ad reason, read from the ad service. Its text is what the reason shows.
 */
public interface AdResponseSource {
    String getReasonText();

    String getReasonId();

    default String getResponseText() throws RemoteException {
        return getReasonText();
    }
}
