/*
 * A lite message holding one string and one long; the static setters mark in bitField0 which of
 * the two was set, and dynamicMethod serves the message runtime the default instance, new
 * messages, builders and the schema.
 */
package com.daltelio.game_learning_kids;

/**
 * A message of one named value: the name, and the value as a long or a string.
 */
public final class ValuePairMessage extends GeneratedMessageLite {
    private static final ValuePairMessage DEFAULT_INSTANCE;

    static {
        ValuePairMessage defaultInstance = new ValuePairMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ValuePairMessage.class, defaultInstance);
    }

    private int bitField0;
    private String stringValue = "";
    private long longValue;

    public static ValuePairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The method number is shifted down by one before the switch, so method 1 lands on case 0
        // and returns 1; numbers with no case, such as 2, return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ValuePairMessage();
            case 4:
                return new ValuePairBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setLongValue(ValuePairMessage message, long value) {
        // Flag 2 marks the long as set and flag 1 the string; each setter leaves the other flag
        // and value as they were, so both can be set at once.
        message.bitField0 |= 2;
        message.longValue = value;
    }

    public static void setStringValue(ValuePairMessage message, String value) {
        // getClass throws a NullPointerException on a null value before the flag or the field is
        // changed.
        value.getClass();
        message.bitField0 |= 1;
        message.stringValue = value;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final String getStringValue() {
        return this.stringValue;
    }
}
