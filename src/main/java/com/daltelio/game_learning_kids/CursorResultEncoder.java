package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the client metrics of a log upload: window, per-source metrics, global metrics and namespace. The encoder holds no state, so the one instance is shared.
 */
public final class CursorResultEncoder implements ObjectEncoder {
    public static final CursorResultEncoder INSTANCE = new CursorResultEncoder();
    public static final FieldDescriptor WINDOW_KEY = FieldDescriptor.of("window");
    public static final FieldDescriptor LOGSOURCEMETRICS_KEY = FieldDescriptor.of("logSourceMetrics");
    public static final FieldDescriptor GLOBALMETRICS_KEY = FieldDescriptor.of("globalMetrics");
    public static final FieldDescriptor APPNAMESPACE_KEY = FieldDescriptor.of("appNamespace");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        SettingsSnapshot model = (SettingsSnapshot) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(WINDOW_KEY, model.profile);
        objectEncoderContext.add(LOGSOURCEMETRICS_KEY, model.items);
        objectEncoderContext.add(GLOBALMETRICS_KEY, model.config);
        objectEncoderContext.add(APPNAMESPACE_KEY, model.label);
    }
}
