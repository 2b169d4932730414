package com.daltelio.game_learning_kids;

import android.app.Activity;

/**
 * The activity whose screen is reported to the measurement client.
 */
public final class ActivityWrapper {
    public final Activity activity;

    public ActivityWrapper(Activity activity) {
        this.activity = activity;
    }
}
