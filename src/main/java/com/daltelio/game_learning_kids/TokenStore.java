package com.daltelio.game_learning_kids;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A messaging token stored with the app version it was made for and when; storeToken gives the
 * stored form (JSON).
 */
public final class TokenStore {
    public final String token;
    public final String appVersion;
    public final long timestamp;

    public TokenStore(String token, String appVersion, long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    /** {"token": ..., "appVersion": ..., "timestamp": ...}, or null when it cannot be written. */
    public static String storeToken(String token, String appVersion, long timestamp) {
        try {
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("appVersion", appVersion);
            json.put("timestamp", timestamp);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
