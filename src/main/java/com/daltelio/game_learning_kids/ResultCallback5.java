/*
 * Binder-capable callback that receives a response info result and a separate completion signal.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface ResultCallback5 extends IInterface {
    void onResult(ResponseInfoParcelable responseInfo);

    void onComplete();
}
