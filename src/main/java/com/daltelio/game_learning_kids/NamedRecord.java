/*
 * Message type with name and label strings whose presence is tracked in bitField, plus one default
 * instance registered when the class loads. dynamicMethod answers numeric requests, and the static
 * setters write fields directly on the given record and set the matching presence bit.
 */
package com.daltelio.game_learning_kids;

public final class NamedRecord extends GeneratedMessageBase {
    private static final NamedRecord DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private String label = "";

    static {
        NamedRecord NamedRecord = new NamedRecord();
        DEFAULT_INSTANCE = NamedRecord;
        GeneratedMessageBase.registerDefaultInstance(NamedRecord.class, NamedRecord);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // After subtracting one: 0 gives byte 1, 2 the message info, 3 a new record, 4 a new
        // ScopedPresenter as the builder, and 5 the default; 1 or any other value gives null.
        int methodIndex = method - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ScopedPresenter();
                }
                return new NamedRecord();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    public static NamedRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NamedRecord create() {
        return DEFAULT_INSTANCE;
    }

    public static ScopedPresenter newBuilder() {
        return (ScopedPresenter) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setName(NamedRecord namedRecord, String value) {
        // getClass throws NullPointerException on a null value before any bit or field changes.
        value.getClass();
        namedRecord.bitField |= 1;
        namedRecord.name = value;
    }

    /**
     * setSdkVersion writes name (bit 1) and setPackageName writes label (bit 2).
     */
    public static void setSdkVersion(NamedRecord namedRecord, String value) {
        setName(namedRecord, value);
    }

    public static void setPackageName(NamedRecord namedRecord, String value) {
        setLabel(namedRecord, value);
    }

    public static void setLabel(NamedRecord namedRecord, String value) {
        value.getClass();
        namedRecord.bitField |= 2;
        namedRecord.label = value;
    }
}
