package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one custom key and its value. The encoder holds no state, so the one instance is shared.
 */
public final class CustomAttributeEncoder implements ObjectEncoder {
    public static final CustomAttributeEncoder INSTANCE = new CustomAttributeEncoder();
    public static final FieldDescriptor KEY_KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE_KEY = FieldDescriptor.of("value");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than a CustomAttributeModelImpl fails here with ClassCastException.
        CustomAttributeModelImpl model = (CustomAttributeModelImpl) ((CustomAttributeModel) value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(KEY_KEY, model.key);
        objectEncoderContext.add(VALUE_KEY, model.value);
    }
}
