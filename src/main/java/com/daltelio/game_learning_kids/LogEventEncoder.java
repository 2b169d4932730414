/*
 * Serializes a log event by writing its timestamp, type, app, device and log values, in that
 * order, into an encoder context under those field names. The shared INSTANCE holds no state of
 * its own, since the descriptors are static.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.of("type");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.of("app");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.of("device");
    public static final FieldDescriptor LOG_KEY = FieldDescriptor.of("log");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The value must be a LogEventData and the target an ObjectEncoderContext, or these casts
        // throw ClassCastException.
        LogEvent logEvent = (LogEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) target;
        LogEventData data = (LogEventData) logEvent;
        objectEncoderContext.add(TIMESTAMP_KEY, data.timestamp);
        objectEncoderContext.add(TYPE_KEY, data.type);
        objectEncoderContext.add(APP_KEY, data.app);
        objectEncoderContext.add(DEVICE_KEY, data.device);
        objectEncoderContext.add(LOG_KEY, data.log);
    }
}
