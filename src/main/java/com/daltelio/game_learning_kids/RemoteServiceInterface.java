/*
 * Empty interface extending Android's IInterface; declares no methods of its own.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
