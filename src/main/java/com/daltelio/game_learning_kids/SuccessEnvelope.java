package com.daltelio.game_learning_kids;

/**
 * The billing client's log record of a successful call: the record kind and the operation (a
 * TypeMessage).
 */
public final class SuccessEnvelope extends Message2 {
    private static final SuccessEnvelope DEFAULT_INSTANCE;
    private int bitField0;
    private int code;
    private TypeMessage payload;

    static {
        SuccessEnvelope successEnvelope = new SuccessEnvelope();
        DEFAULT_INSTANCE = successEnvelope;
        Message2.registerDefaultInstance(SuccessEnvelope.class, successEnvelope);
    }

    public static SuccessEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001", new Object[]{"", "", ""});
            case 3:
                return new SuccessEnvelope();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setCode(SuccessEnvelope envelope, int code) {
        envelope.code = code - 1;
        envelope.bitField0 |= 1;
    }

    public static void setPayload(SuccessEnvelope envelope, TypeMessage payload) {
        payload.getClass();
        envelope.payload = payload;
        envelope.bitField0 |= 2;
    }

    public final TypeMessage getPayload() {
        return payload == null ? TypeMessage.getDefaultInstance() : payload;
    }

    public static final class Builder extends LiteMessageBuilder {
        public Builder() {
            super(SuccessEnvelope.DEFAULT_INSTANCE);
        }
    }
}
