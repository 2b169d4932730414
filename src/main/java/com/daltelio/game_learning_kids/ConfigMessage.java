/*
 * Message with a header, details, an enabled flag and a label, each tracked by a presence bit in
 * bitField0: header 1, enabled 2, details 4, label 8. One default instance is built and registered
 * in the static initializer. dynamicMethod hands out that shared instance, fresh messages,
 * builders or the message info according to a numeric request. Getters for the nested messages
 * fall back to their types' default instances when the field is unset.
 */
package com.daltelio.game_learning_kids;

public final class ConfigMessage extends BaseProtoMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private DetailsMessage details_;
    private HeaderMessage header_;
    private int bitField0;
    private boolean enabled_;
    private String label_ = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        BaseProtoMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override // com.daltelio.game_learning_kids.BaseProtoMessage
    public final Object dynamicMethod(int method) {
        // Requests are 1-based, so method 3 becomes index 2 and yields the message info, 4 a new
        // empty message, 5 a new builder and 6 the shared default. Request 2 and any number
        // outside 1 to 6 return null.
        int methodIndex = method - 1;
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex != 2) {
            if (methodIndex != 3) {
                if (methodIndex != 4) {
                    if (methodIndex != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessageBuilder();
            }
            return new ConfigMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage getDefaultMessage() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabel(ConfigMessage message, String label) {
        // The presence bit is set before the value is stored, so hasLabel becomes true even when
        // the label is the empty string.
        message.bitField0 |= 8;
        message.label_ = label;
    }

    public final DetailsMessage getDetails() {
        DetailsMessage detailsMessage = this.details_;
        return detailsMessage == null ? DetailsMessage.getDefaultInstance() : detailsMessage;
    }

    public final boolean hasDetails() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final HeaderMessage getHeader() {
        HeaderMessage headerMessage = this.header_;
        return headerMessage == null ? HeaderMessage.getDefaultInstance() : headerMessage;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasHeader() {
        return (this.bitField0 & 1) != 0;
    }
}
