package com.daltelio.game_learning_kids;

import java.nio.ByteOrder;

/**
 * The text of one EXIF tag as the file gives it.
 */
public final class ExifValue {
    public final String text;

    public ExifValue(String text) {
        this.text = text;
    }

    /** The tag as a number; malformed text throws NumberFormatException. */
    public final int getIntValue(ByteOrder byteOrder) {
        return Integer.parseInt(text.trim());
    }
}
