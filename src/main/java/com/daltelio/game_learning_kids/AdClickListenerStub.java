/*
 * Handles incoming transactions for the IAdClickListener interface descriptor: code 1 calls the
 * wrapped listener's onAdClicked and writes an empty success reply, and any other code returns
 * false so the transaction counts as unhandled.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;

public final class AdClickListenerStub extends zzaqw
implements ServiceCallback {

    public AdClickListenerStub(AdClickListener listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }

    public final AdClickListener listener;

    @Override
    public final void notifyResult() { listener.onAdClicked(); }


    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        boolean result = true;
        if (code==1) {
            notifyResult();
            // Tells the caller that no exception occurred during the call.
            reply.writeNoException();
        } else {
            result=false;
        }
        return result;
    }
}
