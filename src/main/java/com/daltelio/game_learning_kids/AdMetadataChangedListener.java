/*
 * Binder listener called when an ad's metadata changes; the callback takes no arguments.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface IOnAdMetadataChangedListener.
 */
public interface AdMetadataChangedListener extends IInterface {
    void onAdMetadataChanged();
}
