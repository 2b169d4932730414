/*
 * Holds an id and a quantity as a protobuf-style message whose one default instance is built and
 * registered at class load; dynamicMethod answers the base class's numbered requests.
 */
package com.daltelio.game_learning_kids;

/**
 * One item of a RequestMessage: an id and a quantity.
 */
public final class ItemMessage extends BaseProtoMessage {
    private static final ItemMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String id = "";
    private int quantity;

    static {
        ItemMessage defaultInstance = new ItemMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(ItemMessage.class, defaultInstance);
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Switching on method minus one: 1 gives byte 1, 3 the message info, 4 a new message, 5 a
        // builder, 6 the default; 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ItemMessage();
            case 4:
                return new ItemBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
