/*
 * A message with a description and a count. Its one shared default instance is created and
 * registered when the class loads, and dynamicMethod answers the base class's numbered requests.
 */
package com.daltelio.game_learning_kids;

/**
 * Details part of a ConfigMessage: a description and a count.
 */
public final class DetailsMessage extends BaseProtoMessage {
    private static final DetailsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String description = "";
    private int count;

    static {
        DetailsMessage defaultInstance = new DetailsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering in the static block means the default exists before anything looks it up by
        // class.
        BaseProtoMessage.registerDefaultInstance(DetailsMessage.class, defaultInstance);
    }

    public static DetailsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is shifted down by one. 1 gives byte 1, 3 gives the message info, 4 a
        // new empty message, 5 a builder on the default and 6 the default itself. 2 and any other
        // number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new DetailsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
