package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes a supplier holder through the value its delegate supplies. The encoder holds no state, so the one instance is shared.
 */
public final class ValueHolderEncoder implements ObjectEncoder {
    public static final ValueHolderEncoder INSTANCE = new ValueHolderEncoder();
    public static final FieldDescriptor DELEGATE_KEY = FieldDescriptor.of("delegate");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ValueHolder model = (ValueHolder) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(DELEGATE_KEY, model.delegate.get());
    }
}
