/*
 * Holds one fetch of remote config values and turns it to and from a JSONObject under four fixed
 * keys. toJson and fromJson use the same key names, so a payload written by one reads back through
 * the other.
 */
package com.daltelio.game_learning_kids;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One set of remote config values: the values by key, when they were fetched, and the
 * personalization choices and arm values that came with them.
 */
public final class ConfigPayload {
    public final JSONObject configs;
    public final long fetchTime;
    public final JSONObject choices;
    public final JSONObject armValues;

    public ConfigPayload(JSONObject configs, long fetchTime, JSONObject choices, JSONObject armValues) {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.choices = choices;
        this.armValues = armValues;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("configs_key", configs);
        json.put("fetch_time_key", fetchTime);
        json.put("personalization_metadata_key", choices);
        json.put("arm_values_key", armValues);
        return json;
    }

    /**
     * The configs object and the fetch time are required, and a missing one throws JSONException.
     * Missing personalization or arm-value objects become empty JSONObjects, so those two fields
     * are never null after a read.
     */
    public static ConfigPayload fromJson(JSONObject json) throws JSONException {
        JSONObject choices = json.optJSONObject("personalization_metadata_key");
        JSONObject armValues = json.optJSONObject("arm_values_key");
        return new ConfigPayload(json.getJSONObject("configs_key"), json.getLong("fetch_time_key"),
                choices != null ? choices : new JSONObject(), armValues != null ? armValues : new JSONObject());
    }
}
