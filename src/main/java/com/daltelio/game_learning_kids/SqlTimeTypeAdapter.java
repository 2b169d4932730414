/*
 * Converts java.sql.Time values to and from text for a token reader and a stream writer. A NULL
 * token reads as null, and a null value is written as a null string.
 */
package com.daltelio.game_learning_kids;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads and writes java.sql.Time as text such as "03:04:05 PM".
 */
public final class SqlTimeTypeAdapter extends Converter {
    /**
     * hh together with a is the 12-hour clock, so "03:04:05 PM" stands for 15:04:05; the
     * synchronized methods keep this shared format to one caller at a time.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a", Locale.US);

    @Override
    public synchronized Object read(ReadRequest reader) {
        if (reader.peek() == ReadRequest.Token.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        try {
            return new Time(this.format.parse(text).getTime());
        } catch (ParseException e) {
            // Text that does not match the pattern, for example "15:04:05" with no AM or PM
            // marker, fails here.
            throw new IllegalStateException("Failed parsing '" + text + "' as SQL Time", e);
        }
    }

    @Override
    public synchronized void write(JsonStreamWriter writer, Object value) {
        writer.writeString(value == null ? null : this.format.format((Time) value));
    }
}
