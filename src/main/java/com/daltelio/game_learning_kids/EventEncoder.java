package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts events between their forms. It writes a crash event's fields (time, type, app, device,
 * log) into an encoder context, a parameter value into a named-value message, and moves events
 * between bundles and the maps the event editing rules work on.
 */
public final class EventEncoder implements ObjectEncoder {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.of("type");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.of("app");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.of("device");
    public static final FieldDescriptor LOG_KEY = FieldDescriptor.of("log");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EventModelImpl event = (EventModelImpl) ((EventModel) value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(TIMESTAMP_KEY, event.timestamp);
        objectEncoderContext.add(TYPE_KEY, event.type);
        objectEncoderContext.add(APP_KEY, event.app);
        objectEncoderContext.add(DEVICE_KEY, event.device);
        objectEncoderContext.add(LOG_KEY, event.log);
    }

    /** A whole number goes in as a long, anything else as its text. */
    public final void encode(ValuePairBuilder builder, Object value) {
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            builder.setLongField(((Number) value).longValue());
        } else {
            builder.setStringField(String.valueOf(value));
        }
    }

    /** The bundle's entries as a map; with nested set, bundles inside become maps too. */
    public static HashMap toMap(Bundle bundle, boolean nested) {
        HashMap map = new HashMap();
        if (bundle == null) {
            return map;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (nested && value instanceof Bundle) {
                map.put(key, toMap((Bundle) value, true));
            } else if (nested && value instanceof Bundle[]) {
                ArrayList list = new ArrayList();
                for (Bundle item : (Bundle[]) value) {
                    list.add(toMap(item, true));
                }
                map.put(key, list);
            } else if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** The event as the app logs it: its name, time and parameters, from the app. */
    public static EventParcel toEvent(EventSnapshot snapshot) {
        Bundle params = new Bundle();
        for (Object entry : snapshot.params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            String key = String.valueOf(e.getKey());
            Object value = e.getValue();
            if (value instanceof String) {
                params.putString(key, (String) value);
            } else if (value instanceof Long) {
                params.putLong(key, ((Long) value).longValue());
            } else if (value instanceof Double) {
                params.putDouble(key, ((Double) value).doubleValue());
            } else if (value != null) {
                params.putString(key, String.valueOf(value));
            }
        }
        return new EventParcel(snapshot.name, new ParamHolder(params), "app", snapshot.timestamp);
    }
}
