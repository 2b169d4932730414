package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored data collection choice of one Firebase app, kept in the app's common preferences.
 */
public final class ApplicationHelper {
    public final Context context;
    public final SharedPreferences preferences;

    public ApplicationHelper(Context context, String applicationId) {
        this.context = context;
        this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + applicationId, Context.MODE_PRIVATE);
    }
}
