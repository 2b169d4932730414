/*
 * Interface adding no methods to Android's IInterface binder contract.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
