/*
 * Receives binder transactions for the full-screen content callback interface and forwards them to
 * an AdCallback. zzbI maps the transaction code: 1 reads a ResponseInfoParcelable and reports a
 * failed show, 2 reports shown, 3 dismissed and 4 impression. Code 5 is accepted with no action.
 * Each handler does nothing when the callback is null.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

public final class FullScreenCallbackStub extends zzaqw implements IFullScreenCallback {

    public final AdCallback callback;

    public FullScreenCallbackStub(AdCallback adCallback) {
        // The descriptor names the interface this stub answers to; callers must send the same one.
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.callback = adCallback;
    }

    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                ResponseInfoParcelable parcelable = (ResponseInfoParcelable) zzaqx.zza(data, ResponseInfoParcelable.CREATOR);
                zzaqx.zzc(data);
                zzd(parcelable);
                break;
            case 2:
                zzf();
                break;
            case 3:
                zzc();
                break;
            case 4:
                zze();
                break;
            case 5:
                break;
            default:
                // Unknown codes return false so the transaction counts as unhandled; known codes
                // write a no-exception reply and return true.
                return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void zzb() {
    }

    @Override
    public final void zzc() {
        if (callback != null) callback.onDismissed();
    }

    @Override
    public final void zzd(ResponseInfoParcelable responseInfo) {
        if (callback != null) {
            // Only null-checks the response info; its contents are not passed on to the callback.
            responseInfo.getClass();
            callback.onFailedToShow();
        }
    }

    @Override
    public final void zze() {
        if (callback != null) callback.onImpression();
    }

    @Override
    public final void zzf() {
        if (callback != null) callback.onShowed();
    }
}
