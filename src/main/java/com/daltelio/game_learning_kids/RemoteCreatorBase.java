package com.daltelio.game_learning_kids;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcfi;

/**
 * Builds an ads object in the first way that works: through the client API when it is asked for,
 * locally (a creator loaded from Play services), or else the fallback. Each way has
 * several names (the subclasses override one of each); each name leads to the next, and the last
 * gives null, meaning that way has nothing.
 */
public abstract class RemoteCreatorBase {
    /** Builds the object; useClientApi tries the client API before the local creator. */
    public final Object build(Context context, boolean useClientApi) {
        Object result = null;
        if (useClientApi) {
            result = viaClientApi();
        }
        if (result == null) {
            try {
                result = loadRemoteCreator();
            } catch (RuntimeException e) {
                zzcfi.zzk("Cannot create the ads object locally.", e);
            }
        }
        if (result == null) {
            result = createFallback();
        }
        return result;
    }

    /** The client API ships with the full ads SDK only; without it there is no result. */
    private Object viaClientApi() {
        AdServiceCreator clientApi;
        try {
            Object api = Class.forName("com.google.android.gms.ads.internal.ClientApi").getDeclaredConstructor().newInstance();
            if (!(api instanceof AdServiceCreator)) {
                return null;
            }
            clientApi = (AdServiceCreator) api;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
        try {
            return createRemote(clientApi);
        } catch (RuntimeException e) {
            zzcfi.zzk("Cannot create the ads object through the client API.", e);
            return null;
        }
    }

    public Object createFallback() {
        return getFallback();
    }

    public Object getFallback() {
        return createBannerAd();
    }

    public Object createBannerAd() {
        return null;
    }

    public Object createRemote(AdServiceCreator clientApi) {
        return loadRemote(clientApi);
    }

    public Object loadRemote(AdServiceCreator clientApi) {
        return loadAd(clientApi);
    }

    public Object loadAd(AdServiceCreator clientApi) {
        return null;
    }

    public Object loadRemoteCreator() {
        return loadLocal();
    }

    public Object loadLocal() {
        return createAdUnchecked();
    }

    public Object createAdUnchecked() {
        return createLocal();
    }

    public Object createLocal() {
        return null;
    }
}
