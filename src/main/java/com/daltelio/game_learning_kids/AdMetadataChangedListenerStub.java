package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;

public final class AdMetadataChangedListenerStub extends zzaqw implements AdMetadataChangedListener {
    public AdMetadataChangedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override // com.google.android.gms.internal.ads.zzaqw
    public final boolean zzbI(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        parcel2.writeNoException();
        return true;
    }

    @Override // com.daltelio.game_learning_kids.AdMetadataChangedListener
    public final void onAdMetadataChanged() {
    }
}
