/*
 * Creates an object for the "search" context in one of three ways, each one method that
 * RemoteCreatorTask can call. The local path uses the creator held by the ServiceConfig, the
 * remote path calls a RemoteAdService with the context wrapped in an ObjectWrapper, and the
 * fallback prepares the ServiceConfig for "search" and returns a FallbackAd.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

// مهمة إنشاء لسياق "search" عبر الخدمة البعيدة أو المُنشئ المحلي أو البديل
public final class SearchSessionTask extends RemoteCreatorTask {

    public final Context context;
    public final AdSizeSpec adSize;
    public final String adUnitId;
    public final ServiceConfig factory;

    public SearchSessionTask(ServiceConfig factory, Context context, AdSizeSpec adSize, String adUnitId) {
        this.factory = factory;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object createLocal() {
        // The factory's creator must be an AdViewCreator, or this cast throws.
        AdViewCreator creator = (AdViewCreator) ((ServiceConfig) this.factory).creator;
        return creator.create(this.context, this.adSize, this.adUnitId, null, 3);
    }

    @Override
    public final Object createRemote(RemoteAdService service) {
        // The context goes to the remote service inside an ObjectWrapper, not as a plain object.
        return service.create(new ObjectWrapper(this.context), this.adSize, this.adUnitId, 221310000);
    }

    @Override
    public final Object createFallback() {
        // Calls prepare with the context and the "search" name before building the FallbackAd.
        ServiceConfig.prepare(this.context, "search");
        return new FallbackAd();
    }
}
