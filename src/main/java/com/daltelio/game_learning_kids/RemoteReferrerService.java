package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * The Play Store's install referrer service.
 */
public interface RemoteReferrerService extends IInterface {
}
