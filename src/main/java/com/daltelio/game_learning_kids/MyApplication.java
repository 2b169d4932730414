/*
 * Sets up the application: when the base context is attached it installs MultiDexHelper, and
 * onCreate hands startup work to StartupInitializer with an AppStartupHook.
 */
package com.daltelio.game_learning_kids;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final void attachContext(Context context) {
        super.attachBaseContext(context);
        MultiDexHelper.install(this);
    }

    /**
     * attachContext already attaches the context and installs MultiDexHelper; the install runs
     * here a second time.
     */
    @Override
    public final void attachBaseContext(Context context) {
        attachContext(context);
        MultiDexHelper.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StartupInitializer.initialize(this, new AppStartupHook());
    }
}
