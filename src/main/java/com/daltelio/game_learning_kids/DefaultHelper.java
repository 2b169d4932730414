package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the heartbeats of one Firebase app are kept: its own preferences file.
 */
public final class DefaultHelper {
    public final SharedPreferences preferences;

    public DefaultHelper(Context context, String name) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat" + name, Context.MODE_PRIVATE);
    }
}
