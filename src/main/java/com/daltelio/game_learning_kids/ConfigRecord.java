/*
 * A message type with key, value and config fields whose behavior is picked by a numeric code in
 * dynamicMethod. One default instance is built and registered when the class loads.
 */
package com.daltelio.game_learning_kids;

public final class ConfigRecord extends BaseProtoMessage {
    private static final ConfigRecord DEFAULT_INSTANCE;
    private Config config;
    private String key = "";
    private String value = "";
    private int bitField = 0;

    static {
        ConfigRecord ConfigRecord = new ConfigRecord();
        DEFAULT_INSTANCE = ConfigRecord;
        BaseProtoMessage.registerDefaultInstance(ConfigRecord.class, ConfigRecord);
    }

    @Override
    public final Object dynamicMethod(int r) {
        // Codes are shifted down by one: 1 returns byte 1, 3 the message info, 4 a new record, 5 a
        // builder, 6 the shared default, and 2 or any other code returns null.
        switch (r - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new ConfigRecord();
            }
            case 4: {
                return new GeneratedBuilder2(6, (Object) null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static com.daltelio.game_learning_kids.ConfigRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
