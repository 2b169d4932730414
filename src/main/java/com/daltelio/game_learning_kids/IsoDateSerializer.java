/*
 * Encodes a Date as ISO-8601 text in UTC with milliseconds and a literal Z, written out through
 * the writer's writeName.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class IsoDateSerializer implements ValueEncoder {

    /**
     * One static instance is shared by every call, and SimpleDateFormat keeps mutable state while
     * formatting.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        // Without this the pattern would print local time but still append Z.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void serialize(Object obj, Object writer) throws IOException {
        Date date = (Date) obj;
        ((ValueWriter) writer).writeName(DATE_FORMAT.format(date));
    }
}
