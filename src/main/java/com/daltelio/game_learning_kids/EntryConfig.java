/*
 * A message holding a key and an enabled flag, whose single default instance is registered with
 * the message runtime when the class loads.
 */
package com.daltelio.game_learning_kids;

/**
 * Configuration of a FieldEntry: a key and whether it is enabled.
 */
public final class EntryConfig extends BaseProtoMessage {
    private static final EntryConfig DEFAULT_INSTANCE;
    private int bitField0;
    private String key = "";
    private boolean enabled;

    static {
        EntryConfig defaultInstance = new EntryConfig();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(EntryConfig.class, defaultInstance);
    }

    public static EntryConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method codes start at 1, so the code less one picks the case: 4 gives a fresh message, 5
        // a builder, 6 the default instance. Code 2 and unknown codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EntryConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
