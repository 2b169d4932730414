package com.daltelio.game_learning_kids;

import android.media.ExifInterface;

import java.io.IOException;
import java.nio.ByteOrder;

/**
 * Reads the EXIF tags of an image file; a file without readable EXIF data has no tags.
 */
public final class ExifReader {
    public final ExifInterface exif;
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifReader(String path) {
        ExifInterface read;
        try {
            read = new ExifInterface(path);
        } catch (IOException e) {
            read = null;
        }
        this.exif = read;
    }

    /** The named tag, or null when the file does not have it. */
    public final ExifValue getAttribute(String tag) {
        if (exif == null) {
            return null;
        }
        String value = exif.getAttribute(tag);
        return value == null ? null : new ExifValue(value);
    }
}
