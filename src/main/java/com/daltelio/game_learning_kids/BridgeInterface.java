/*
 * Marker interface extending Android's IInterface with no methods of its own.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface BridgeInterface extends IInterface {
}
