/*
 * Converts between Date and JSON strings: write emits the US English default date-time text, and
 * read tries the device locale's format, then the US one, then ISO 8601 with and without
 * milliseconds. Both methods are synchronized because the two shared DateFormat instances are not
 * thread-safe.
 */
package com.daltelio.game_learning_kids;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date in the US English default date-time format; reads that format, the device
 * locale's, or ISO 8601.
 */
public final class DateTypeAdapter extends Converter {
    public final DateFormat enUsFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);
    public final DateFormat localFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT);

    @Override
    public synchronized Object read(ReadRequest reader) {
        if (reader.peek() == ReadRequest.Token.NULL) {
            reader.nextNull();
            return null;
        }
        String json = reader.nextString();
        // The locale format goes first; on a US-locale device it also reads what write produced.
        try {
            return this.localFormat.parse(json);
        } catch (ParseException ignored) {
        }
        try {
            return this.enUsFormat.parse(json);
        } catch (ParseException ignored) {
        }
        // Parsing with a ParsePosition returns null instead of throwing, so each ISO attempt is
        // checked for null.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = iso.parse(json, new ParsePosition(0));
        if (date == null) {
            iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
            date = iso.parse(json, new ParsePosition(0));
        }
        // Reached only when all four formats reject the text, such as "tomorrow".
        if (date == null) {
            throw new IllegalStateException("Failed parsing '" + json + "' as Date");
        }
        return date;
    }

    @Override
    public synchronized void write(JsonStreamWriter writer, Object value) {
        if (value == null) {
            writer.writeNull();
            return;
        }
        writer.writeString(this.enUsFormat.format((Date) value));
    }
}
