package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Keeps this app's app set ID in its own preferences ("app_set_id_storage").
 */
public final class AppSetIdProvider {
    public final Context context;

    public AppSetIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Stores now as the time the ID was last used; fails when the write does not go through.
     */
    public static void recordLastUsed(Context context) throws ValidationException {
        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new ValidationException("Failed to store the app set ID last used time.");
        }
    }
}
