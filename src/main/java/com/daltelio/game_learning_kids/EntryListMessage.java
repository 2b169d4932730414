/*
 * Holds a version and an optional config, with presence flags in bitField0. The static initializer
 * builds the one default instance and registers it with BaseProtoMessage when the class loads.
 */
package com.daltelio.game_learning_kids;

/**
 * A versioned entry list with an optional config.
 */
public final class EntryListMessage extends BaseProtoMessage {
    private static final EntryListMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int version;
    private ConfigMessage config;

    static {
        EntryListMessage defaultInstance = new EntryListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(EntryListMessage.class, defaultInstance);
    }

    public static EntryListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests count from 1. Request 1 gives the byte 1, 3 a RawMessageInfo over the default,
        // 4 a new message, 5 a builder and 6 the default; 2 and all others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EntryListMessage();
            case 4:
                return new DefaultPlayerAdapter();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean hasConfig() {
        // Config presence is read only from bit value 2 of bitField0, not from whether the config
        // field is non-null.
        return (this.bitField0 & 2) != 0;
    }
}
