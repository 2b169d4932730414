/*
 * Message type with two string fields, name and tag, and a presence bit field. It shares one
 * default instance registered with LiteMessageBase at class load. dynamicMethod serves the base
 * class's numbered requests, such as making a new instance or a builder.
 */
package com.daltelio.game_learning_kids;

public final class TextPairMessage extends LiteMessageBase {
    private static final TextPairMessage DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Both strings start empty, so the getters return non-null values on a new instance.
     */
    private String name_ = "";
    private String tag_ = "";

    static {
        TextPairMessage textPairMessage = new TextPairMessage();
        DEFAULT_INSTANCE = textPairMessage;
        LiteMessageBase.registerDefaultInstance(TextPairMessage.class, textPairMessage);
    }

    public static TextPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getTag() {
        return this.tag_;
    }

    // Operation codes arrive one-based.
    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                // Code 2 returns null, like an unknown code.
                break;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TextPairMessage();
            case 4:
                return new GeneratedBuilder2(4, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        return null;
    }
}
