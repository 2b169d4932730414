/*
 * A protobuf-lite style message whose static setters and clearers change a message in place. Each
 * scalar or message setter sets its bit in bitField0, and each clearer clears that bit. The two
 * repeated lists carry no bit; they are copied to a mutable list before their first write, and
 * clearing them puts the shared empty list back. dynamicMethod serves the base class by method
 * number.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * A request: name, title, count, timestamp and size, a config, a list of values and a list of
 * items. Each set field has its bit in bitField0.
 */
public final class RequestMessage extends BaseProtoMessage {
    /**
     * Built once in the static block and registered with the base class; clearName and clearTitle
     * read their default values from it.
     */
    private static final RequestMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";
    private String title = "";
    private int count;
    private long timestamp;
    private int size;
    private ConfigMessage config;
    private ProtoList values = ProtoArrayList.EMPTY;
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        RequestMessage defaultInstance = new RequestMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(RequestMessage.class, defaultInstance);
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are offset by one. Method 1 gives the byte 1, method 3 the message info, method 4
        // a new empty message, method 5 a builder and method 6 the default instance. Method 2 and
        // any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ItemMessage.class});
            case 3:
                return new RequestMessage();
            case 4:
                return new RequestBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public static void setName(RequestMessage message, String name) {
        // A null name throws NullPointerException here, before the bit or the field is changed.
        name.getClass();
        message.bitField0 |= 1;
        message.name = name;
    }

    public static void clearName(RequestMessage message) {
        message.bitField0 &= ~1;
        message.name = DEFAULT_INSTANCE.name;
    }

    public static void clearTitle(RequestMessage message) {
        message.bitField0 &= ~2;
        message.title = DEFAULT_INSTANCE.title;
    }

    public static void setCount(RequestMessage message, int count) {
        // Bits are name 1, title 2, count 4, timestamp 8, size 16 and config 32. For example,
        // clearing count when bitField0 is 5 leaves 1.
        message.bitField0 |= 4;
        message.count = count;
    }

    public static void clearCount(RequestMessage message) {
        message.bitField0 &= ~4;
        message.count = 0;
    }

    public static void setTimestamp(RequestMessage message, long timestamp) {
        message.bitField0 |= 8;
        message.timestamp = timestamp;
    }

    public static void setSize(RequestMessage message, int size) {
        message.bitField0 |= 16;
        message.size = size;
    }

    public static void clearSize(RequestMessage message) {
        message.bitField0 &= ~16;
        message.size = 0;
    }

    public static void setConfig(RequestMessage message, ConfigMessage config) {
        config.getClass();
        message.config = config;
        message.bitField0 |= 32;
    }

    public static void clearConfig(RequestMessage message) {
        message.config = null;
        message.bitField0 &= ~32;
    }

    /**
     * Replaces the values with those of the list.
     */
    public static void setValues(RequestMessage message, List values) {
        // Clearing first makes the added values replace the old ones rather than be appended to
        // them.
        clearValues(message);
        addValues(message, values);
    }

    public static void addValues(RequestMessage message, List values) {
        // Writes never go to a list that is not mutable; such a list is copied first, and the copy
        // becomes this message's list.
        if (!((AbstractMutableList) message.values).isMutable) {
            message.values = GeneratedMessageLite.mutableCopy(message.values);
        }
        ProtoListUtils.addAll(values, message.values);
    }

    public static void clearValues(RequestMessage message) {
        message.values = ProtoArrayList.EMPTY;
    }

    public static void setItem(RequestMessage message, int index, ItemMessage item) {
        item.getClass();
        if (!((AbstractMutableList) message.items).isMutable) {
            message.items = GeneratedMessageLite.mutableCopy(message.items);
        }
        // Replaces the element at index, so that index must already exist in the list; this never
        // appends.
        message.items.set(index, item);
    }

    public static void clearItems(RequestMessage message) {
        message.items = ProtoArrayList.EMPTY;
    }
}
