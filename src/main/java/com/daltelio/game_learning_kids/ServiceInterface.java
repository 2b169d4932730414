package com.daltelio.game_learning_kids;

import android.os.IInterface;

/** The remote interface of a bound browser-tab service, local (a stub) or remote (a proxy). */
public interface ServiceInterface extends IInterface {
}
