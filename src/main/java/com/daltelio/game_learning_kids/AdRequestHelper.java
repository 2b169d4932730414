package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Starts the ads service of the app if needed, then runs the ad request.
 */
public final class AdRequestHelper {
    private AdRequestHelper() {
    }

    public static void requestAd(Context context, Runnable request) {
        AdsInitializer.initialize(context);
        request.run();
    }
}
