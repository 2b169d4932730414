package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzcfi;

/**
 * Builds the ads settings manager: from the settings manager creator of Play services, or the
 * built-in EmptyMobileAdsService.
 */
public final class ServiceBuilder extends RemoteCreatorBase {
    public final ServiceConfig registry;
    public final Context context;

    public ServiceBuilder(ServiceConfig registry, Context context) {
        this.registry = registry;
        this.context = context;
    }

    @Override
    public final Object createFallback() {
        return new EmptyMobileAdsService();
    }

    @Override
    public final Object createRemote(AdServiceCreator clientApi) {
        return clientApi.createAdOverlay(new ObjectWrapper(context), 221310000);
    }

    /** The creator of Play services gives a binder; only a manager of this process is used. */
    @Override
    public final Object loadRemoteCreator() {
        try {
            MobileAdsSettingManagerCreatorProxy creator = (MobileAdsSettingManagerCreatorProxy) ((ServiceRegistry) registry).settingsCreator.getInstance(context);
            IInterface local = creator.asBinder().queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
            return local instanceof AdContentService ? local : null;
        } catch (RemoteCreator.RemoteCreatorException | RuntimeException e) {
            zzcfi.zzk("Could not create remote MobileAdsSettingManager.", e);
            return null;
        }
    }
}
