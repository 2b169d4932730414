package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the global metrics: the storage figures they hold. The encoder holds no state, so the one instance is shared.
 */
public final class ObjectHolderEncoder implements ObjectEncoder {
    public static final ObjectHolderEncoder INSTANCE = new ObjectHolderEncoder();
    public static final FieldDescriptor STORAGEMETRICS_KEY = FieldDescriptor.of("storageMetrics");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ObjectHolder model = (ObjectHolder) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(STORAGEMETRICS_KEY, model.holder);
    }
}
