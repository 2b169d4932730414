/*
 * An empty message type with one default instance made at class load, whose runtime requests
 * dynamicMethod answers by number.
 */
package com.daltelio.game_learning_kids;

/**
 * The message that GeneratedBuilder2 kind 1 builds; it has no fields of its own.
 */
public final class ProtoRecordMessage extends BaseProtoMessage {
    private static final ProtoRecordMessage DEFAULT_INSTANCE;

    static {
        // Registered under its class; getDefaultInstance and dynamicMethod(6) return it.
        ProtoRecordMessage defaultInstance = new ProtoRecordMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(ProtoRecordMessage.class, defaultInstance);
    }

    public static ProtoRecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Argument minus one selects the case. 1 gives byte 1, 3 an info with no field objects, 4 a
     * new message, 5 a builder and 6 the default; other values give null.
     */
    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoRecordMessage();
            case 4:
                // Passes 1, where the other empty messages here pass 0.
                return new GeneratedBuilder2(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
