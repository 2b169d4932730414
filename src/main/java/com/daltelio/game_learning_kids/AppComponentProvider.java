/*
 * Groups getters that hand out the app's shared helper objects and its Android Context from one
 * place.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Provider interface for dependencies.
 */
public interface AppComponentProvider {
    Logger3 getNetworkClient();
    ActionExecutor getPreferences();
    AnalyticsTracker getAnalytics();
    Context getContext();
    MarkerInterface22 getImageLoader();
}
