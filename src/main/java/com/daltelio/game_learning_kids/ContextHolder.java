/*
 * Caches one PackageManagerHelper bound to the application context. of replaces it only when
 * called with a different application context, so repeated calls share one instance.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The package manager helper of the application context, one per process (of).
 */
public final class ContextHolder extends PackageManagerHelper {
    public static ContextHolder instance;

    public ContextHolder(Context context) {
        super(context);
    }

    /**
     * Synchronized so two threads cannot each build and store their own instance at once.
     */
    public static synchronized ContextHolder of(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new ContextHolder(appContext);
        }
        return instance;
    }
}
