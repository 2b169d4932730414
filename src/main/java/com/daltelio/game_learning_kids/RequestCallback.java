package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * The binder a remote request answers through.
 */
public interface RequestCallback extends IInterface {
}
