/*
 * A protobuf-lite message with no fields; its one shared default instance is registered with the
 * base class when the class loads, and dynamicMethod answers the base class's requests by number.
 */
package com.daltelio.game_learning_kids;

/**
 * A lite message with no fields: the default state that Builder starts from.
 */
public final class DefaultStateSource extends BaseProtoMessage {
    private static final DefaultStateSource DEFAULT_INSTANCE;

    static {
        DefaultStateSource defaultInstance = new DefaultStateSource();
        DEFAULT_INSTANCE = defaultInstance;
        BaseProtoMessage.registerDefaultInstance(DefaultStateSource.class, defaultInstance);
    }

    public static DefaultStateSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests are shifted down by one: method 1 reaches case 0 and reports the message
        // initialized, while method 2 reaches no case and gets null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The empty info string and object array describe a message with no fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultStateSource();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
