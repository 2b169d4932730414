package com.daltelio.game_learning_kids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder a custom tabs session hands to the browser so it can call back; it is passed with
 * writeStrongBinder and answers for the callback interface.
 */
public abstract class BaseHelper extends Binder implements IInterface, ServiceClient {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    protected BaseHelper() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
