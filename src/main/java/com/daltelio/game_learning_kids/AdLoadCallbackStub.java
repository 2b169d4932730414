/*
 * Receives ad-load results as parcelled calls and forwards them to a ThemeBaseWrapper. zzbI
 * decodes the call code and any argument, then runs onAdLoaded or onAdFailedToLoad, which report
 * success with the stored cookie object or failure with a converted error.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;

public final class AdLoadCallbackStub extends zzaqw implements LoadCallback {
    public final Object cookie;
    public final ThemeBaseWrapper callback;

    public AdLoadCallbackStub(ThemeBaseWrapper themeBaseWrapper, Object object) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.callback = themeBaseWrapper;
        this.cookie = object;
    }

    @Override
    public final void onAdFailedToLoad(AdErrorInfo adErrorInfo) {
        ThemeBaseWrapper themeBaseWrapper = this.callback;
        if (themeBaseWrapper != null) {
            themeBaseWrapper.onFailure(adErrorInfo.toAdError());
        }
    }

    @Override
    public final void onAdLoaded() {
        ThemeBaseWrapper themeBaseWrapper = this.callback;
        if (themeBaseWrapper != null) {
            Object obj = this.cookie;
            // Success is reported only when both callback and cookie are non-null; otherwise the
            // result is dropped without any call.
            if (obj != null) {
                themeBaseWrapper.onSuccess(obj);
            }
        }
    }

    @Override
    public final boolean zzbI(int n, Parcel parcel, Parcel parcel2, int n2) {
        if (n != 1) {
            if (n != 2) {
                return false;
            }
            // Code 2 carries an AdErrorInfo in parcel, while code 1 carries no argument.
            AdErrorInfo adErrorInfo = (AdErrorInfo)zzaqx.zza((Parcel)parcel, AdErrorInfo.CREATOR);
            zzaqx.zzc((Parcel)parcel);
            this.onAdFailedToLoad(adErrorInfo);
        } else {
            this.onAdLoaded();
        }
        // Both handled codes write a no-exception reply and return true; any other code returns
        // false and leaves parcel2 untouched.
        parcel2.writeNoException();
        return true;
    }
}
