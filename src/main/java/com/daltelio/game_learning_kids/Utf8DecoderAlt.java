package com.daltelio.game_learning_kids;

/**
 * The shared UTF-8 processor and its validation.
 */
public final class Utf8DecoderAlt {
    public static final AppHelper processor = new AppHelper();
    public static final AppHelper instance = processor;

    private Utf8DecoderAlt() {
    }

    /**
     * True when bytes[index, limit) is well-formed UTF-8.
     */
    public static boolean isWellFormedUtf8(int index, byte[] bytes, int limit) {
        return AppHelper.isWellFormedUtf8Alt(index, bytes, limit);
    }
}
