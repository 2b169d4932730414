/*
 * Receives binder calls for an app-update service callback interface and turns them into method
 * calls. Transaction code 2 goes to onSucceed and code 3 to onFail, each with an optional Bundle.
 * The parcel must be read exactly to its end, or the call is rejected.
 */
package com.daltelio.game_learning_kids;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public abstract class AppUpdateCallbackStub extends AidlBinderBase implements BundleCallback2 {

    public AppUpdateCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback", 1);
        return;
    }
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2) {
        // Both calls carry an optional Bundle and must consume the whole parcel
        switch (code) {
            case 2: {
                // A leading int marks whether a Bundle follows; 0 means null is passed on.
                Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                // Leftover bytes mean the sender wrote more than this protocol reads, so
                // BadParcelableException is thrown instead of dispatching.
                int v3 = parcel.dataAvail();
                if (v3 > 0) {
                    throw new BadParcelableException("Parcel data not fully consumed, unread size: " + v3);
                }
                this.onSucceed(bundle);
                return true;
            }
            case 3: {
                Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                int v3_1 = parcel.dataAvail();
                if (v3_1 > 0) {
                    throw new BadParcelableException("Parcel data not fully consumed, unread size: " + v3_1);
                }
                this.onFail(bundle);
                return true;
            }
            default: {
                // Unknown codes return false, so the transaction is reported as unhandled.
                return false;
            }
        }
    }
}
