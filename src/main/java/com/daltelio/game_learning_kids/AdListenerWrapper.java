package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface of the ad listener an ad loader reports to.
 */
public interface AdListenerWrapper extends IInterface {
}
