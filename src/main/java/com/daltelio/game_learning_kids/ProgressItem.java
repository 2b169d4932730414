package com.daltelio.game_learning_kids;

/**
 * One entry of a LessonProgress's repeated fields, named by its message info; it has no fields of
 * its own.
 */
public final class ProgressItem extends GeneratedMessageLite {
    private static final ProgressItem DEFAULT_INSTANCE;

    static {
        ProgressItem defaultInstance = new ProgressItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProgressItem.class, defaultInstance);
    }

    public static ProgressItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProgressItem();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
