/*
 * Wraps an IBinder so it can be passed where an IInterface is expected, and hands the same binder
 * back from asBinder.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder implements IInterface {
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public BinderHolder(IBinder iBinder) {
        this.binder = iBinder;
    }
}
