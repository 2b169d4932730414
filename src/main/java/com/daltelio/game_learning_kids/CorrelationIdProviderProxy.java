/*
 * Hands the given binder to its base class together with a fixed interface descriptor string for
 * the remote correlation-id provider.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaqv;

public final class CorrelationIdProviderProxy extends zzaqv {
    public CorrelationIdProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
