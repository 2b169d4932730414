package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message as the messaging service receives it: the intent's extras (bundle), its
 * notification part once built (notification), and its data payload (getData).
 */
public final class PushMessage {
    public final Bundle bundle;
    public PushNotification notification;
    public Map data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The data payload: the string extras other than the sender, the message type, the collapse
     * key and the "google."/"gcm." keys of the transport.
     */
    public final Map getData() {
        if (data == null) {
            HashMap<String, String> payload = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    payload.put(key, (String) value);
                }
            }
            data = payload;
        }
        return data;
    }
}
