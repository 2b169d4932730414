package com.daltelio.game_learning_kids;

import android.os.IBinder;

/**
 * Client side of the Play Store's install referrer service.
 */
public final class ReferrerServiceStub extends BaseServiceProxy implements RemoteReferrerService {
    public ReferrerServiceStub(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 2);
    }
}
