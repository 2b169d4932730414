/*
 * Carries a name and a value string, both empty by default, plus presence bits in bitField0. Its
 * single default instance is created and registered with BaseProtoMessage when the class loads.
 */
package com.daltelio.game_learning_kids;

/**
 * One entry of an EntryListMessage2: a name and a value.
 */
public final class EntryMessage extends BaseProtoMessage {
    private static final EntryMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";
    private String value = "";

    static {
        EntryMessage defaultInstance = new EntryMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(EntryMessage.class, defaultInstance);
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests count from 1. Request 4 yields a fresh EntryMessage, 5 a plain MessageBuilder
        // seeded with the default, and 6 the default itself; 2 and unlisted numbers return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EntryMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
