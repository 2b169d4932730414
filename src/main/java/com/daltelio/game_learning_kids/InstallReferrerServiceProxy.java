package com.daltelio.game_learning_kids;

import android.os.IBinder;

public final class InstallReferrerServiceProxy extends BaseServiceProxy implements BridgeInterface {
    /** The measurement core the referrer is reported to, and the package it is asked for. */
    public ReferrerHolder holder;
    public String packageName;

    public InstallReferrerServiceProxy(IBinder iBinder) {
        // The descriptor must match the interface token the remote service checks, or its
        // transactions are rejected.
        super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 2);
    }
}
