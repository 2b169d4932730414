/*
 * Handles binder transactions for an AdInspectorListener. Code 1 reads a ResponseInfoParcelable
 * from data, passes it to onAdInspectorClosed and writes a no-exception reply. Any other code
 * returns false, meaning the transaction was not handled.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

public abstract class AdInspectorClosedListenerStub extends zzaqw implements AdInspectorListener {
    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        ResponseInfoParcelable responseInfo = (ResponseInfoParcelable) zzaqx.zza(data, ResponseInfoParcelable.CREATOR);
        zzaqx.zzc(data);
        onAdInspectorClosed(responseInfo);
        // This runs only after the listener has returned.
        reply.writeNoException();
        return true;
    }
}
