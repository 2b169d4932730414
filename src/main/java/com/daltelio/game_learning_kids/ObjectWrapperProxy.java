/*
 * A Binder proxy for the IObjectWrapper interface descriptor; it passes the IBinder, that name and
 * 1 to BaseServiceProxy.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BaseServiceProxy implements RemoteCallbackInterface {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }
}
