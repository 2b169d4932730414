package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps the session id in the app's preferences. fetch gives the stored id, or a new random one
 * when there is none or it went unused longer than the policy allows; either way it is stored as
 * used now.
 */
public final class PreferenceStore {
    public static final String PREFS_NAME = "app_set_id_storage";
    public static final String KEY_ID = "app_set_id";
    public static final String KEY_LAST_USED = "app_set_id_last_used_time";

    public final Context context;
    public final RetryPolicy policy;

    public PreferenceStore(Context context, RetryPolicy policy) {
        this.context = context.getApplicationContext();
        this.policy = policy;
    }

    public PendingResultSource fetch() {
        SharedPreferences preferences = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        String id = preferences.getString(KEY_ID, null);
        long lastUsed = preferences.getLong(KEY_LAST_USED, 0L);
        if (id == null || now - lastUsed > this.policy.ttlMillis) {
            id = UUID.randomUUID().toString();
        }
        preferences.edit().putString(KEY_ID, id).putLong(KEY_LAST_USED, now).apply();
        return Tasks.forResult(new SessionCache.Session(id, now));
    }
}
