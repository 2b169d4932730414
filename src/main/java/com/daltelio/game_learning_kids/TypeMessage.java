/*
 * Message with a single type field and one shared default instance, registered when the class
 * loads. dynamicMethod answers requests by their number in the same way as in other messages, and
 * newBuilder casts the builder that the default instance supplies.
 */
package com.daltelio.game_learning_kids;

public final class TypeMessage extends Message2 {
    private static final TypeMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int type;

    static {
        TypeMessage messageImpl = new TypeMessage();
        DEFAULT_INSTANCE = messageImpl;
        Message2.registerDefaultInstance(TypeMessage.class, messageImpl);
    }

    public static TypeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // For method - 1: 0 returns the byte 1, 2 the message info, 3 a new message, 4 a new
        // builder and 5 the default instance, and any other number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", TypeValidator.DEFAULT});
            case 3:
                return new TypeMessage();
            case 4:
                return new MainDispatcher();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MainDispatcher newBuilder() {
        return (MainDispatcher) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setType(TypeMessage message, int i) {
        // The value is stored one below the one given, so passing 1 stores 0, and bit 1 of
        // bitField0 marks it as set.
        message.type = i - 1;
        message.bitField0 |= 1;
    }
}
