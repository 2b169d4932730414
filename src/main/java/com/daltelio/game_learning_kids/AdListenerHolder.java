package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface of the listener for the ads an ad loader builds for a publisher's ad view.
 */
public interface AdListenerHolder extends IInterface {
}
