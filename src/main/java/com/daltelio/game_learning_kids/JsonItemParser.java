/*
 * Builds a TimedEntry from one JSON object and a ServiceAdapter.
 */
package com.daltelio.game_learning_kids;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonItemParser {
    public abstract TimedEntry parseFromJson(ServiceAdapter mahAdService, JSONObject item) throws JSONException;
}
