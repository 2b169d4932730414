package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the messaging client event extension: the event it holds. The encoder holds no state, so the one instance is shared.
 */
public class Handler3 implements ObjectEncoder {
    public static final Handler3 INSTANCE = new Handler3();
    public static final FieldDescriptor MESSAGINGCLIENTEVENT_KEY = FieldDescriptor.of("messagingClientEvent");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ValueHolder2 model = (ValueHolder2) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(MESSAGINGCLIENTEVENT_KEY, model.value);
    }
}
