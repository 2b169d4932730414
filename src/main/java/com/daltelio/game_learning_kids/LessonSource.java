/*
 * Lite protobuf message with a title and a progress count. The static block registers its single
 * default instance, and dynamicMethod answers the runtime's numbered requests.
 */
package com.daltelio.game_learning_kids;

/**
 * One lesson of a LessonProgress: its title and how far it got.
 */
public final class LessonSource extends GeneratedMessageLite {
    private static final LessonSource DEFAULT_INSTANCE;
    private int bitField0;
    private String title = "";
    private int progress;

    static {
        LessonSource defaultInstance = new LessonSource();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LessonSource.class, defaultInstance);
    }

    public static LessonSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The request number is shifted down by one: request 1 gives byte 1, 3 the message info, 4
        // a new empty message, 5 a DefaultLessonProvider and 6 the default instance; any other
        // request, 2 included, gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LessonSource();
            case 4:
                return new DefaultLessonProvider();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getTitle() {
        return this.title;
    }
}
