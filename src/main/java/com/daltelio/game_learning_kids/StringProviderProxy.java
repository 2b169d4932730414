/*
 * Remote proxy that wraps a binder under the measurement IStringProvider interface descriptor.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

public final class StringProviderProxy extends BaseServiceProxy implements RemoteService {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 2);
    }
}
