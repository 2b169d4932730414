package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbtz;
import com.google.android.gms.internal.ads.zzcfi;

/**
 * Loads the ad manager creator (AdManagerCreatorImpl) from Play services and builds ad managers
 * with it. When Play services cannot provide one, it builds nothing.
 */
public class AdManagerFactory extends RemoteCreator implements AdViewCreator {
    public AdManagerFactory() {
        super("com.google.android.gms.ads.AdManagerCreatorImpl");
    }

    @Override
    public final Object getRemoteCreator(IBinder binder) {
        return AdTypeStrategy.CREATOR.zza(binder);
    }

    /** An ad manager of the given type, or null when none can be built here. */
    public final AdServiceInterface createBannerAdManager(Context context, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int type) {
        try {
            AdManagerCreatorProxy creator = (AdManagerCreatorProxy) getInstance(context);
            IBinder binder = creator.createAdManager(new ObjectWrapper(context), adSize, adUnitId, adapterCreator, type);
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            return local instanceof AdServiceInterface ? (AdServiceInterface) local : null;
        } catch (RemoteCreatorException | RuntimeException e) {
            zzcfi.zzk("Could not create remote AdManager.", e);
            return null;
        }
    }

    @Override
    public final AdServiceInterface create(Context context, AdSizeSpec adSize, String adUnitId, zzbtz adapterCreator, int type) {
        return createBannerAdManager(context, adSize, adUnitId, adapterCreator, type);
    }
}
