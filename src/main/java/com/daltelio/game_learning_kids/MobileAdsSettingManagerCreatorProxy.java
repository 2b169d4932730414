/*
 * Wraps an IBinder and passes it, with a fixed interface descriptor string, to its superclass
 * constructor; it adds no members of its own.
 */
package com.daltelio.game_learning_kids;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaqv;

public final class MobileAdsSettingManagerCreatorProxy extends zzaqv {

    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
