package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one exception of a crash. The encoder holds no state, so the one instance is shared.
 */
public final class ExceptionEncoder implements ObjectEncoder {
    public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.of("type");
    public static final FieldDescriptor REASON_KEY = FieldDescriptor.of("reason");
    public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");
    public static final FieldDescriptor CAUSEDBY_KEY = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor OVERFLOWCOUNT_KEY = FieldDescriptor.of("overflowCount");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than a ExceptionModelImpl fails here with ClassCastException.
        ExceptionModelImpl model = (ExceptionModelImpl) ((ExceptionModel) value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(TYPE_KEY, model.type);
        objectEncoderContext.add(REASON_KEY, model.reason);
        objectEncoderContext.add(FRAMES_KEY, model.frames);
        objectEncoderContext.add(CAUSEDBY_KEY, model.causedBy);
        objectEncoderContext.add(OVERFLOWCOUNT_KEY, model.overflowCount);
    }
}
