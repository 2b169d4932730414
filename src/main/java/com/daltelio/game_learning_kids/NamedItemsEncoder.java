package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the dropped-event counts of one log source. The encoder holds no state, so the one instance is shared.
 */
public final class NamedItemsEncoder implements ObjectEncoder {
    public static final NamedItemsEncoder INSTANCE = new NamedItemsEncoder();
    public static final FieldDescriptor LOGSOURCE_KEY = FieldDescriptor.of("logSource");
    public static final FieldDescriptor LOGEVENTDROPPED_KEY = FieldDescriptor.of("logEventDropped");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        NamedItems model = (NamedItems) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(LOGSOURCE_KEY, model.name);
        objectEncoderContext.add(LOGEVENTDROPPED_KEY, model.items);
    }
}
