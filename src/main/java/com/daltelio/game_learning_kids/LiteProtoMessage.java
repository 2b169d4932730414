/*
 * Message type with a title, timestamp and bit field whose single default instance is built when
 * the class loads and registered with GeneratedMessageLite; dynamicMethod answers that base
 * class's requests by integer code.
 */
package com.daltelio.game_learning_kids;

public final class LiteProtoMessage extends GeneratedMessageLite {
    private static final LiteProtoMessage defaultInstance;

    private String title;
    private long timestamp;
    private int bits;

    static {
        defaultInstance = new LiteProtoMessage();
        GeneratedMessageLite.registerDefaultInstance(LiteProtoMessage.class, defaultInstance);
    }

    public LiteProtoMessage() {
        this.title = "";
    }

    public static LiteProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Codes are shifted down by one before matching: 1 returns byte 1, 3 the RawMessageInfo, 4 a
     * fresh instance, 5 a new OptionsClient, 6 the shared default, and 2 or any other value null.
     */
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                return new RawMessageInfo(defaultInstance, "", new Object[]{
                    "",
                    "",
                    ""
                });
            }
            case 3 -> {
                return new LiteProtoMessage();
            }
            case 4 -> {
                return new OptionsClient();
            }
            case 5 -> {
                return defaultInstance;
            }
            default -> {
                return null;
            }
        }
    }
}
