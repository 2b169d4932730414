package com.daltelio.game_learning_kids;

/**
 * The billing client's log record of a failed call: the result (code, debug message and reason in
 * a SettingsMessage2), the record kind and the operation (a TypeMessage).
 */
public final class ErrorEnvelope extends Message2 {
    private static final ErrorEnvelope DEFAULT_INSTANCE;
    private int bitField0;
    private SettingsMessage2 info;
    private int kind;
    private TypeMessage payload;

    static {
        ErrorEnvelope errorEnvelope = new ErrorEnvelope();
        DEFAULT_INSTANCE = errorEnvelope;
        Message2.registerDefaultInstance(ErrorEnvelope.class, errorEnvelope);
    }

    public static ErrorEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0001", new Object[]{"", "", "", ""});
            case 3:
                return new ErrorEnvelope();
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

    public static void setInfo(ErrorEnvelope envelope, SettingsMessage2 info) {
        info.getClass();
        envelope.info = info;
        envelope.bitField0 |= 1;
    }

    public static void setKind(ErrorEnvelope envelope, int kind) {
        envelope.kind = kind - 1;
        envelope.bitField0 |= 2;
    }

    public static void setPayload(ErrorEnvelope envelope, TypeMessage payload) {
        payload.getClass();
        envelope.payload = payload;
        envelope.bitField0 |= 4;
    }

    public final SettingsMessage2 getInfo() {
        return info == null ? SettingsMessage2.getDefaultInstance() : info;
    }

    public final TypeMessage getPayload() {
        return payload == null ? TypeMessage.getDefaultInstance() : payload;
    }

    public static final class Builder extends LiteMessageBuilder {
        public Builder() {
            super(ErrorEnvelope.DEFAULT_INSTANCE);
        }
    }
}
