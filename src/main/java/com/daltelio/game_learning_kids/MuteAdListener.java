/*
 * Binder callback through which the ad side reports that an ad was muted.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface IMuteThisAdListener.
 */
public interface MuteAdListener extends IInterface {
    void onAdMuted();
}
