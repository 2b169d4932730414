/*
 * Binder-style callback interface through which a ParcelableRecord result is delivered to a
 * client.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface ClientCallback extends IInterface {
    void sendResult(ParcelableRecord parcelableRecord);
}
