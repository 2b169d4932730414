/*
 * Holds an integer code and a message string, empty by default, with presence bits in bitField0,
 * and is based on GeneratedMessageBase. The static initializer creates the default once and
 * registers it there, and dynamicMethod returns that default for request 6.
 */
package com.daltelio.game_learning_kids;

/**
 * The detail part of a DataEnvelope: a code and a message.
 */
public final class EnvelopeDetail extends GeneratedMessageBase {
    private static final EnvelopeDetail DEFAULT_INSTANCE;
    private int bitField0;
    private int code;
    private String message = "";

    static {
        EnvelopeDetail defaultInstance = new EnvelopeDetail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(EnvelopeDetail.class, defaultInstance);
    }

    public static EnvelopeDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EnvelopeDetail();
            case 4:
                // Builders are the generic MessageBuilder, seeded with the default instance.
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
