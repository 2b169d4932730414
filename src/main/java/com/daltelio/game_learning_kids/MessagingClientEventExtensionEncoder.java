package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the messaging client event extension: the event it holds. The encoder holds no state, so the one instance is shared.
 */
public class MessagingClientEventExtensionEncoder implements ObjectEncoder {
    public static final MessagingClientEventExtensionEncoder INSTANCE = new MessagingClientEventExtensionEncoder();
    public static final FieldDescriptor MESSAGINGCLIENTEVENT_KEY = FieldDescriptor.of("messagingClientEvent");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MessagingClientEventExtension model = (MessagingClientEventExtension) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(MESSAGINGCLIENTEVENT_KEY, model.value);
    }
}
