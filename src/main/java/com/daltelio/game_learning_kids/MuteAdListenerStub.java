/*
 * Binder stub for the mute-this-ad listener that registers the IMuteThisAdListener descriptor with
 * zzaqw; zzbI reports any transaction code other than 1 as unhandled by returning false.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;

public final class MuteAdListenerStub extends zzaqw implements MuteAdListener {
    public MuteAdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            throw null;
        }
        return false;
    }

    @Override
    public final void onAdMuted() {
        throw null;
    }
}
