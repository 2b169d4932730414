package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The heartbeats of one app name, kept in shared preferences: per user agent the days on which a
 * heartbeat was recorded, and the day of the last heartbeat sent for the whole app.
 */
public final class HeartbeatStorage {
    public static final String GLOBAL = "fire-global";
    public static final String LAST_STORED_DATE = "last-used-date";
    public final SharedPreferences preferences;

    public HeartbeatStorage(Context context, String name) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeatStorage" + name, Context.MODE_PRIVATE);
    }

    public static String formatDay(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** True once a day: the first call on a new day records that day and returns true. */
    public final synchronized boolean shouldSend(long millis) {
        String today = formatDay(millis);
        if (today.equals(preferences.getString(GLOBAL, null))) {
            return false;
        }
        preferences.edit().putString(GLOBAL, today).commit();
        return true;
    }

    /** Drops the days stored under every user agent except today's entries. */
    public final synchronized void cleanUp() {
        String today = preferences.getString(GLOBAL, null);
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Set<String> kept = new HashSet<>();
                for (String day : (Set<String>) entry.getValue()) {
                    if (day.equals(today)) {
                        kept.add(day);
                    }
                }
                if (kept.isEmpty()) {
                    editor.remove(entry.getKey());
                } else {
                    editor.putStringSet(entry.getKey(), kept);
                }
            }
        }
        editor.commit();
    }

    /** Records a heartbeat for the user agent on the day of millis. */
    public final synchronized void storeHeartbeat(long millis, String userAgent) {
        String day = formatDay(millis);
        if (day.equals(preferences.getString(LAST_STORED_DATE, null))) {
            return;
        }
        Set<String> days = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<String>()));
        days.add(day);
        preferences.edit().putStringSet(userAgent, days).putString(LAST_STORED_DATE, day).commit();
    }

    /** Every stored user agent with its days, as [agent, day, day, ...] lists. */
    public final synchronized List<List<String>> getAll() {
        List<List<String>> result = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                List<String> row = new ArrayList<>();
                row.add(entry.getKey());
                row.addAll((Set<String>) entry.getValue());
                result.add(row);
            }
        }
        return result;
    }

    /** Removes every stored heartbeat, keeping the day of the last one stored. */
    public final synchronized void clearAll() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }
}
