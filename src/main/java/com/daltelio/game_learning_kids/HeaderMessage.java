/*
 * Declares a message type whose id defaults to empty and whose timestamp defaults to zero. The
 * static block builds the single default instance and registers it with BaseProtoMessage, and
 * dynamicMethod answers numbered requests from that instance.
 */
package com.daltelio.game_learning_kids;

/**
 * Header part of a ConfigMessage: an id and a timestamp.
 */
public final class HeaderMessage extends BaseProtoMessage {
    private static final HeaderMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String id = "";
    private long timestamp;

    static {
        HeaderMessage defaultInstance = new HeaderMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(HeaderMessage.class, defaultInstance);
    }

    public static HeaderMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests count from 1: method 1 returns the byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder and 6 the default instance, while 2 and any other number return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new HeaderMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
