/*
 * Message type holding a list field, a version number and a presence bit field. It is built around
 * one shared default instance, which the static block creates and registers with LiteMessageBase
 * when the class loads. dynamicMethod answers the base class's numbered requests.
 */
package com.daltelio.game_learning_kids;

public final class ItemListMessage extends LiteMessageBase {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private MessageList items_;
    private int version_;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        LiteMessageBase.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    /**
     * A new instance starts at version 1 and shares the EMPTY list instead of allocating a list of
     * its own.
     */
    public ItemListMessage() {
        EmptyProtobufList emptyProtobufList = EmptyProtobufList.EMPTY;
        this.version_ = 1;
        this.items_ = emptyProtobufList;
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Operation codes arrive one-based.
    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                // Code 2 breaks out of the switch and returns null, the same as an unknown code.
                break;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumFieldVerifier.INSTANCE, "", LiteProtoMessage.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new DefaultStateFactory();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        return null;
    }
}
