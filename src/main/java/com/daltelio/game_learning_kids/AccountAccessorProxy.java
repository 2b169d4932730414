/*
 * Wraps a remote binder so account-accessor calls go through the base proxy under a fixed
 * interface descriptor.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

public final class AccountAccessorProxy extends BaseServiceProxy
        implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
    }
}
