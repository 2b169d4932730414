package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one loaded binary image. The encoder holds no state, so the one instance is shared.
 */
public final class BinaryImageEncoder implements ObjectEncoder {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
    public static final FieldDescriptor BASEADDRESS_KEY = FieldDescriptor.of("baseAddress");
    public static final FieldDescriptor SIZE_KEY = FieldDescriptor.of("size");
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor UUID_KEY = FieldDescriptor.of("uuid");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than a BinaryImageModelImpl fails here with ClassCastException.
        BinaryImageModelImpl model = (BinaryImageModelImpl) ((BinaryImageModel) value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(BASEADDRESS_KEY, model.baseAddress);
        objectEncoderContext.add(SIZE_KEY, model.size);
        objectEncoderContext.add(NAME_KEY, model.name);
        objectEncoderContext.add(UUID_KEY, model.uuid);
    }
}
