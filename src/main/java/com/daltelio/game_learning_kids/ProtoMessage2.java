/*
 * Protocol-buffer style message that holds a bit field, a settings ItemList and unknown fields.
 * One shared default instance is built and registered when the class loads, and dynamicMethod
 * answers the runtime's requests by numeric code.
 */
package com.daltelio.game_learning_kids;

public final class ProtoMessage2 extends BaseProtoMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private ItemList settings;
    /**
     * Unknown fields start as the shared empty list instead of null.
     */
    private ProtoList unknownFields = EmptyProtoList.EMPTY;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static initializer, so the default instance exists before
        // any lookup by class.
        BaseProtoMessage.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are 1-based: 1 gives byte 1, 2 gives null, 3 gives message info built on the
        // default instance, 4 a new empty message, 5 a builder, 6 the default instance, and any
        // other code gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", SettingsMessage.class, ""};
                ProtoMessageInfo pair = new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
                return pair;
            case 3:
                return new ProtoMessage2();
            case 4:
                return new GeneratedBuilder2(9, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ItemList getSettings() {
        ItemList itemList = this.settings;
        // An unset settings field yields ItemList's default instance instead of the null field.
        return itemList == null ? ItemList.getDefaultInstance() : itemList;
    }

    public final ProtoList getUnknownFields() {
        return this.unknownFields;
    }
}
