/*
 * An empty message type whose single default instance is created at class load; dynamicMethod
 * answers the runtime's numbered requests.
 */
package com.daltelio.game_learning_kids;

/**
 * The message that GeneratedBuilder2's one-int form builds for kinds other than 1; it has no fields of its own.
 */
public final class ProtoEntryMessage extends BaseProtoMessage {
    private static final ProtoEntryMessage DEFAULT_INSTANCE;

    static {
        // getDefaultInstance and dynamicMethod(6) both return this one object.
        ProtoEntryMessage defaultInstance = new ProtoEntryMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(ProtoEntryMessage.class, defaultInstance);
    }

    public static ProtoEntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shifted by one: 1 gives byte 1, 3 an info with no field objects, 4 a fresh message, 5 a
     * builder and 6 the default. 2, 7 and other values give null.
     */
    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoEntryMessage();
            case 4:
                // Uses the one-int constructor, passing 0.
                return new GeneratedBuilder2(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
