package com.daltelio.game_learning_kids;

import android.os.IInterface;

/** The remote interface that hands a client's account to a Google service connection. */
public interface AccountAccessor extends IInterface {
}
