/*
 * Protobuf-style message with one shared default instance, registered with BaseProtoMessage when
 * the class loads. dynamicMethod answers the base class's requests by number.
 */
package com.daltelio.game_learning_kids;

/**
 * Setup values: a name and a version.
 */
public final class SetupMessage extends BaseProtoMessage {
    private static final SetupMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";
    private int version;

    static {
        SetupMessage defaultInstance = new SetupMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs once, in the static initializer, so the default instance exists before
        // any dynamicMethod call can return it.
        BaseProtoMessage.registerDefaultInstance(SetupMessage.class, defaultInstance);
    }

    public static SetupMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Shifted by one, so 1 gives the byte 1, 3 the message info, 4 a new empty message, 5 a
        // DefaultSetup and 6 the default instance. 2 and anything else give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SetupMessage();
            case 4:
                return new DefaultSetup();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
