/*
 * IInterface with two methods on a RemoteCallbackInterface: checkCaller, given two strings,
 * returns a boolean, and sendResult returns nothing.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface ValidationService extends IInterface {

    boolean checkCaller(RemoteCallbackInterface remoteCallbackInterface, String packageName, String signature);

    void sendResult(RemoteCallbackInterface remoteCallbackInterface);
}
