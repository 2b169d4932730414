package com.daltelio.game_learning_kids;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the settings JSON fetched for the app into settings that expire at a given time.
 */
public interface SettingsParser {
    TimedEntry parseFromJson(ServiceAdapter context, JSONObject json) throws JSONException;
}
