/*
 * Maps an integer kind to a remote creator class name for the base constructor, then turns a
 * binder into a typed proxy for that kind. Kind 0 yields a settings-manager proxy and every other
 * kind an ad-loader-builder proxy. A null binder always gives null.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzaqv;

public final class AdsCreatorClient extends RemoteCreator {
    public final int kind;

    /**
     * Only 1 selects the ad-loader-builder class name; any other value, including 0, selects the
     * settings-manager name.
     */
    public AdsCreatorClient(int i) {
        super(i != 1 ? "com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl" : "com.google.android.gms.ads.AdLoaderBuilderCreatorImpl");
        this.kind = i;
    }

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        zzaqv creator = null;
        switch (this.kind) {
            case 0:
                // With no binder there is nothing to wrap, so null is returned.
                if (iBinder != null) {
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                    // queryLocalInterface returns the in-process object when the binder belongs to
                    // this process; the proxy is built only when it does not.
                    if (queryLocalInterface instanceof MobileAdsSettingManagerCreatorProxy) {
                        creator = (MobileAdsSettingManagerCreatorProxy) queryLocalInterface;
                    } else {
                        creator = new MobileAdsSettingManagerCreatorProxy(iBinder);
                    }
                }
                return creator;
            default:
                // Reached by every kind other than 0, so kinds outside 0 and 1 also get the
                // ad-loader-builder proxy.
                if (iBinder != null) {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                    if (queryLocalInterface2 instanceof AdLoaderBuilderCreatorProxy) {
                        creator = (AdLoaderBuilderCreatorProxy) queryLocalInterface2;
                    } else {
                        creator = new AdLoaderBuilderCreatorProxy(iBinder);
                    }
                }
                return creator;
        }
    }
}
