/*
 * An empty message type with one shared default instance, whose runtime requests are answered by
 * number in dynamicMethod.
 */
package com.daltelio.game_learning_kids;

/**
 * The message that GeneratedBuilder2's (int, Object) form builds for kinds other than 6; it has no fields of its own.
 */
public final class ProtoDataMessage extends BaseProtoMessage {
    private static final ProtoDataMessage DEFAULT_INSTANCE;

    static {
        // Built once at class load and registered under its class.
        ProtoDataMessage defaultInstance = new ProtoDataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(ProtoDataMessage.class, defaultInstance);
    }

    public static ProtoDataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The argument minus one picks the case. 1 gives byte 1, 3 an info with an empty object array,
     * 4 a new instance, 5 a builder and 6 the default; any other value gives null.
     */
    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoDataMessage();
            case 4:
                // The cast makes null an Object, so the (int, Object) constructor is chosen.
                return new GeneratedBuilder2(0, (Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
