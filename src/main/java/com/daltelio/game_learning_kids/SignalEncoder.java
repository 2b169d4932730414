package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the signal of a native crash. The encoder holds no state, so the one instance is shared.
 */
public final class SignalEncoder implements ObjectEncoder {
    public static final SignalEncoder INSTANCE = new SignalEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.of("address");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Anything other than a SignalModelImpl fails here with ClassCastException.
        SignalModelImpl model = (SignalModelImpl) ((AbstractMarker) value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(NAME_KEY, model.name);
        objectEncoderContext.add(CODE_KEY, model.code);
        objectEncoderContext.add(ADDRESS_KEY, model.address);
    }
}
