/*
 * Binder base that is also its own IInterface and a BinderCallback.
 */
package com.daltelio.game_learning_kids;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements BinderCallback, IInterface {
    public static final int FLAGS = 0;
}
