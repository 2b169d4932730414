/*
 * An empty message type; its shared default instance is made at class load, and dynamicMethod
 * answers the runtime's requests by number.
 */
package com.daltelio.game_learning_kids;

/**
 * The message that GeneratedBuilder2's (int, int) form builds for kinds other than 3 and 4; it has no fields of its own.
 */
public final class ProtoFieldMessage extends BaseProtoMessage {
    private static final ProtoFieldMessage DEFAULT_INSTANCE;

    static {
        // This object is what getDefaultInstance and dynamicMethod(6) hand out.
        ProtoFieldMessage defaultInstance = new ProtoFieldMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(ProtoFieldMessage.class, defaultInstance);
    }

    public static ProtoFieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Case is argument minus one. 1 gives byte 1, 3 an info with an empty object array, 4 a new
     * message, 5 a builder and 6 the default; anything else gives null.
     */
    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoFieldMessage();
            case 4:
                // Two int arguments select the (int, int) constructor.
                return new GeneratedBuilder2(0, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
