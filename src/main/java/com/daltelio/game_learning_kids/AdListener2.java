package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface IOnAdInspectorClosedListener: told when the ad inspector closes, with the
 * error that closed it, if any.
 */
public interface AdListener2 extends IInterface {
    void onAdInspectorClosed(ResponseInfoParcelable error);
}
