package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * The app-wide state of the rate prompt: the application context its preferences live in, and the
 * thresholds MainActivity sets (days since install, launches, days between reminders).
 */
public final class AppContainer {
    public static AppContainer instance;

    public final Object context;
    public final Object appContext;
    public int installDays;
    public int launchThreshold;
    public int remindDays;
    /** How the last reminder was answered; 3 after the store's review flow was started. */
    public int remindMode;

    public AppContainer(Context context) {
        this.context = context;
        this.appContext = context;
    }

    public static synchronized AppContainer getInstance(Context context) {
        if (instance == null) {
            instance = new AppContainer(context.getApplicationContext());
        }
        return instance;
    }

    public static AppContainer from(Context context) {
        return getInstance(context);
    }
}
