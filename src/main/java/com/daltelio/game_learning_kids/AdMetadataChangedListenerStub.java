/*
 * Binder-side listener for ad metadata changes that answers incoming transactions without acting
 * on them.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;

public final class AdMetadataChangedListenerStub extends zzaqw implements AdMetadataChangedListener {
    public AdMetadataChangedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override // com.google.android.gms.internal.ads.zzaqw
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is claimed: it writes an empty no-exception reply and returns
        // true, while any other code returns false.
        if (code != 1) {
            return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override // com.daltelio.game_learning_kids.AdMetadataChangedListener
    public final void onAdMetadataChanged() {
    }
}
