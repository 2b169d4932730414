/*
 * Message type holding a nested ConfigMessage, an int code, a title, three boolean flags and a
 * presence bit field, with one shared default instance registered in the static block.
 * dynamicMethod answers numbered requests from the BaseProtoMessage machinery, and newBuilder asks
 * the default instance for a builder. Presence of optional fields is tracked in bitField0: bit 1
 * for the nested message, bit 2 set by setTitle, and bit 32 for locked.
 */
package com.daltelio.game_learning_kids;

public final class ConfigProto extends BaseProtoMessage {
    private static final ConfigProto DEFAULT_INSTANCE;

    private ConfigMessage nestedMessage;
    private int code;
    private String title = "";
    private boolean active;
    private boolean locked;
    private int bitField0;
    private boolean hidden;

    static {
        ConfigProto defaultInstance = new ConfigProto();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(ConfigProto.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests are numbered from 1. For example, method 4 becomes index 3 and returns a new
        // empty ConfigProto, method 1 returns the byte 1, and method 2 or any unlisted number
        // returns null.
        int methodIndex = method-1;
        ConfigProto defaultInstance;
        Object[] fields;
        Object obj;
        switch (methodIndex) {
            case 0:
                return (byte) 1;
            case 2:
                fields = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                defaultInstance = DEFAULT_INSTANCE;
                obj = new RawMessageInfo(defaultInstance,
                        "",
                        fields);
                break;
            case 3:
                obj = new ConfigProto();
                break;
            case 4:
                obj = new DefaultSettingsBuilder();
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            default:
                obj = null;
        }

        return obj;
    }

    public static DefaultSettingsBuilder newBuilder() {
        // Relies on createBuilder returning a DefaultSettingsBuilder; any other type makes this
        // cast throw ClassCastException.
        return (DefaultSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ConfigMessage getNestedMessage() {
        final ConfigMessage nested = this.nestedMessage;
        ConfigMessage metadata = null;
        final ConfigMessage configMessage = nested;
        // An unset nested message reads as ConfigMessage's default instance instead of null.
        if (nested == null) {
            metadata = ConfigMessage.getDefaultInstance();
        } else {
            metadata = configMessage;
        }

        return metadata;
    }

    public final int getCode() {
        return this.code;
    }

    public final int getIndex() {
        return getCode();
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Tests the presence bit rather than the field, so it reports whether the nested message was
     * set, not what getNestedMessage returns.
     */
    public final boolean hasNestedMessage() {
        return ((bitField0 & 1) != 0);
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final boolean hasLocked() {
        return ((this.bitField0 & 32) != 0);
    }

    /**
     * Static mutator that marks the title as present in bit 2 before storing it.
     */
    public static void setTitle(ConfigProto configProto, String title) {
        configProto.bitField0 |= 2;
        configProto.title = title;
    }


}
