package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface IAdLoadCallback: the outcome of one ad load.
 */
public interface LoadCallback extends IInterface {
    void onAdLoaded();

    void onAdFailedToLoad(AdErrorInfo adErrorInfo);
}
