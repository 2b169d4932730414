/*
 * Binder interface type that adds no methods beyond those of IInterface.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface RemoteServiceInterface2 extends IInterface {}
