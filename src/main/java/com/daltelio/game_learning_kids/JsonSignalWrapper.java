package com.daltelio.game_learning_kids;

import android.util.JsonReader;

/**
 * A signal response being read as JSON, with the request's extras as JSON.
 */
public final class JsonSignalWrapper {
    public final JsonReader reader;
    public String extrasJson;

    public JsonSignalWrapper(JsonReader reader) {
        this.reader = reader;
    }
}
