/*
 * Message type with a bit field and two string fields that start empty. Its single default
 * instance is created and registered with BaseProtoMessage when the class loads. dynamicMethod
 * returns an object chosen by an integer request code.
 */
package com.daltelio.game_learning_kids;

public final class ProtoStringMessage extends BaseProtoMessage {
    private static final ProtoStringMessage defaultInstance;
    private int bitField0_;
    private String text_ = "";
    private String label_ = "";

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted down by one: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
        // builder, 6 the default instance, and any other code gives null.
        int methodToInvoke2 = methodToInvoke - 1;
        if (methodToInvoke2 == 0) {
            return (byte) 1;
        } else if (methodToInvoke2 == 2) {
            Object[] objects = new Object[]{"", "", ""};
            return new RawMessageInfo(defaultInstance, "", objects);
        } else if (methodToInvoke2 == 3) {
            return new ProtoStringMessage();
        } else if (methodToInvoke2 == 4) {
            return new GeneratedBuilder2(3, 0);
        } else if (methodToInvoke2 != 5) {
            return null;
        } else {
            return defaultInstance;
        }
    }

    public static ProtoStringMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // The static block runs once at class load, so getDefaultInstance always returns this same
        // object.
        ProtoStringMessage messageInstance = new ProtoStringMessage();
        defaultInstance = messageInstance;
        BaseProtoMessage.registerDefaultInstance(ProtoStringMessage.class, messageInstance);
    }
}
