package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Binder interface IAppEventListener: takes the app events an ad sends.
 */
public interface AppEventListenerBinder extends IInterface {
}
