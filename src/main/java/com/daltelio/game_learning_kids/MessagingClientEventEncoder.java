/*
 * Encoder entry point for messaging client events; encode checks its first argument with
 * EncoderChecks.verifyInstance and casts the second to an ObjectEncoderContext.
 */
package com.daltelio.game_learning_kids;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        EncoderChecks.verifyInstance(o);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        throw null;
    }
}
