/*
 * Holds a message with one list field, items_, which starts as the shared empty ProtoArrayList;
 * the class registers its default instance when it loads.
 */
package com.daltelio.game_learning_kids;

public final class ItemList extends BaseProtoMessage {
    private static final ItemList DEFAULT_INSTANCE = new ItemList();
    private ProtoList items_ = ProtoArrayList.EMPTY_LIST;

    static {
        BaseProtoMessage.registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE);
    }

    public static ItemList newBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoList getItemsList() {
        return items_;
    }

    public final int getItemsCount() {
        return items_.size();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Dispatches on methodToInvoke minus one: 1 yields byte 1, 3 a field table whose object
        // array carries ItemList2.class, 4 a new ItemList, 5 a GeneratedBuilder2 built with 7 and
        // 6 the shared default; anything else yields null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = ItemList2.class;
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemList();
            case 4:
                return new GeneratedBuilder2(7, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
