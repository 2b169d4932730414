/*
 * A protobuf-style message that holds a name and a repeated item list. The static block builds a
 * single shared default instance and registers it. dynamicMethod returns that instance, a new
 * message or a builder, depending on the code it is passed.
 */
package com.daltelio.game_learning_kids;

public final class ItemList2 extends BaseProtoMessage {
    private static final ItemList2 DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private ProtoList items = EmptyProtoList.EMPTY;

    static {
        ItemList2 itemList2 = new ItemList2();
        DEFAULT_INSTANCE = itemList2;
        BaseProtoMessage.registerDefaultInstance(ItemList2.class, itemList2);
    }

    @Override // com.daltelio.game_learning_kids.BaseProtoMessage
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one. For example, 1 gives the byte 1, 3 gives the message
        // info, 4 gives a new message, 5 gives a builder and 6 gives the shared default; 2 and any
        // other code give null.
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", SettingsMessage.class});
        }
        if (methodIndex == 3) {
            return new ItemList2();
        }
        if (methodIndex == 4) {
            return new GeneratedBuilder2(8, null);
        }
        if (methodIndex != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static ItemList2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name;
    }

    public final ProtoList getItems() {
        return this.items;
    }
}
