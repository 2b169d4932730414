/*
 * Converts java.sql.Date values to and from text for a token reader and a stream writer. A NULL
 * token reads as null, and a null value is written as a null string.
 */
package com.daltelio.game_learning_kids;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads and writes java.sql.Date as text such as "Jan 5, 2020".
 */
public final class SqlDateTypeAdapter extends Converter {
    /**
     * SimpleDateFormat keeps state while it works, so read and write are synchronized on the
     * adapter; the US locale fixes the month names, as in "Jan".
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.US);

    @Override
    public synchronized Object read(ReadRequest reader) {
        if (reader.peek() == ReadRequest.Token.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        try {
            return new java.sql.Date(this.format.parse(text).getTime());
        } catch (ParseException e) {
            // Text that does not match the pattern, for example "2020-01-05", fails here, and the
            // message includes that text.
            throw new IllegalStateException("Failed parsing '" + text + "' as SQL Date", e);
        }
    }

    @Override
    public synchronized void write(JsonStreamWriter writer, Object value) {
        writer.writeString(value == null ? null : this.format.format((java.sql.Date) value));
    }
}
