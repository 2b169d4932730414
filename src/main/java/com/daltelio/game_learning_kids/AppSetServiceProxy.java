package com.daltelio.game_learning_kids;

import android.os.IBinder;

/**
 * Client side of the app set id service.
 */
public final class AppSetServiceProxy extends BaseServiceProxy {
    public AppSetServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService", 2);
    }
}
