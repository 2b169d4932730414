package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes a time window as its start and end. The encoder holds no state, so the one instance is shared.
 */
public final class LongPairEncoder implements ObjectEncoder {
    public static final LongPairEncoder INSTANCE = new LongPairEncoder();
    public static final FieldDescriptor STARTMS_KEY = FieldDescriptor.of("startMs");
    public static final FieldDescriptor ENDMS_KEY = FieldDescriptor.of("endMs");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LongPair model = (LongPair) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(STARTMS_KEY, model.first);
        objectEncoderContext.add(ENDMS_KEY, model.second);
    }
}
