/*
 * Receives ad events from the ad service over the binder and turns each transaction code into a
 * call on the AdEventCallback methods a subclass provides. Codes 2 and 6 read arguments first:
 * code 2 reads an int error code, and code 6 reads an error parcel that reaches onAdFailedToLoad
 * as an AdErrorInfo. Unknown codes return false and leave the reply untouched.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

/**
 * Binder stub of IAdListener: each transaction code is one ad event. An error parcel reaches
 * onAdFailedToLoad.
 */
public abstract class AdListenerStub extends zzaqw implements AdEventCallback {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    public abstract void onAdFailedToLoad(AdErrorInfo adErrorInfo);

    /**
     * Wraps the raw error, so subclasses read it through the AdErrorInfo's toAdError view.
     */
    @Override
    public final void onAdError(ResponseInfoParcelable error) {
        onAdFailedToLoad(new AdErrorInfo(error));
    }

    @Override
    public final boolean zzbI(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onAdClosed();
                break;
            case 2: {
                int errorCode = data.readInt();
                zzaqx.zzc(data);
                onAdFailed(errorCode);
                break;
            }
            case 3:
                onAdImpression();
                break;
            case 4:
                onAdOpened();
                break;
            case 5:
                onAdClicked();
                break;
            case 6: {
                ResponseInfoParcelable error = (ResponseInfoParcelable) zzaqx.zza(data, ResponseInfoParcelable.CREATOR);
                zzaqx.zzc(data);
                onAdError(error);
                break;
            }
            case 7:
                onAdSwipeClicked();
                break;
            case 8:
                onVideoEnded();
                break;
            default:
                return false;
        }
        // Each handled code ends here, so the reply carries the no-exception status and no result.
        reply.writeNoException();
        return true;
    }
}
