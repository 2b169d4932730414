/*
 * Message holding an id, a mode, a name and a label, with one shared default instance that is
 * created and registered when the class loads. dynamicMethod answers requests by their number, and
 * newBuilder gets its builder through that instance. Each static setter writes one field and sets
 * that field's presence bit in bitField0.
 */
package com.daltelio.game_learning_kids;

public final class SettingsMessage2 extends Message2 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private int id;
    private int mode;
    private String name = "";
    private String label = "";

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        Message2.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch runs on method - 1. So 1 returns the byte 1, 3 returns the message info, 4 a
        // new empty message, 5 a new builder and 6 the default instance, while 2 and any other
        // number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ModeValidator.DEFAULT, ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new DefaultSettingsClient();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DefaultSettingsClient newBuilder() {
        return (DefaultSettingsClient) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setId(SettingsMessage2 message, int i) {
        // Bit 1 records that the id has been set.
        message.bitField0 |= 1;
        message.id = i;
    }

    public static void setName(SettingsMessage2 message, String str) {
        // A null name throws here, before the presence bit or the field is changed.
        str.getClass();
        message.bitField0 |= 2;
        message.name = str;
    }

    public static void setMode(SettingsMessage2 message, int i) {
        // The mode is stored one below the value given, so passing 3 stores 2, and bit 4 records
        // that it was set.
        message.mode = i - 1;
        message.bitField0 |= 4;
    }
}
