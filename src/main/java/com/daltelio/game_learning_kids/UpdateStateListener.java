/*
 * Binder interface with five callbacks named for update stages, one taking a boolean.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface UpdateStateListener extends IInterface {
    void onDownloaded();

    void onFailed();

    void onFinished(boolean value);

    void onInstalled();

    void onStarted();
}
