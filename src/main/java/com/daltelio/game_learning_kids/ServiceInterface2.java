/*
 * Binder interface that adds no methods to IInterface.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface ServiceInterface2 extends IInterface {
}
