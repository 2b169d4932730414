/*
 * Keeps the application-wide context reached from any given context, and fails fast on a null
 * input or a null application context.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        ArgumentChecks.checkNotNull(context);
        // Taking the application context rather than the given one means a short-lived context
        // such as an activity is not held here.
        Context applicationContext = context.getApplicationContext();
        ArgumentChecks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
