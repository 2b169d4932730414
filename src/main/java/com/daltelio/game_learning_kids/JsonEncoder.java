/*
 * Serializes a Java value tree to JSON text by recursion: write picks the form by runtime type and
 * calls itself for each map value and list element, while writeString quotes and escapes every key
 * and text. Indentation comes from depth, raised while inside a map or array and read by newLine.
 * finish checks that depth came back to zero after the top-level write.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Writes values as JSON to out: null, strings, numbers, booleans, dates, maps (by key), arrays and
 * collections; any other object as its text. htmlSafe escapes the characters that could end an
 * HTML script (&lt; &gt; &amp; = ').
 */
public final class JsonEncoder {
    public final Writer out;
    public final boolean indent;
    public final boolean htmlSafe;
    public final boolean serializeNulls;
    public final String dateFormat;
    /**
     * Nesting level of the maps and arrays being written; with indent set, each level adds two
     * spaces after a line break.
     */
    public int depth;

    public JsonEncoder(Writer out, boolean indent, boolean htmlSafe, boolean serializeNulls, String dateFormat) {
        this.out = out;
        this.indent = indent;
        this.htmlSafe = htmlSafe;
        this.serializeNulls = serializeNulls;
        this.dateFormat = dateFormat;
    }

    public final JsonEncoder write(Object value) throws IOException {
        if (value == null) {
            out.write("null");
        } else if (value instanceof String) {
            writeString((String) value);
        } else if (value instanceof Number || value instanceof Boolean) {
            out.write(value.toString());
        } else if (value instanceof Date) {
            // With no pattern, a date is its epoch milliseconds as a bare number, so one second
            // after the epoch writes 1000.
            if (dateFormat == null) {
                out.write(String.valueOf(((Date) value).getTime()));
            } else {
                // Locale.US keeps month and day names the same on every device.
                writeString(new SimpleDateFormat(dateFormat, Locale.US).format((Date) value));
            }
        } else if (value instanceof Map) {
            out.write('{');
            depth++;
            boolean first = true;
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // A null value with serializeNulls off drops the whole entry, and because first
                // stays unchanged no stray comma is written.
                if (e.getValue() == null && !serializeNulls) {
                    continue;
                }
                if (!first) {
                    out.write(',');
                }
                first = false;
                newLine();
                // Keys always become quoted text, so a key of 1 writes "1" and a null key writes
                // "null".
                writeString(String.valueOf(e.getKey()));
                out.write(indent ? ": " : ":");
                write(e.getValue());
            }
            depth--;
            // An empty map, or one whose values were all dropped, closes straight away as {}.
            if (!first) {
                newLine();
            }
            out.write('}');
        } else if (value instanceof Collection || value.getClass().isArray()) {
            List items = new ArrayList();
            if (value instanceof Collection) {
                items.addAll((Collection) value);
            } else {
                // Arrays, primitive ones included, are read through reflection, which boxes each
                // element before it is written.
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            }
            out.write('[');
            depth++;
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    out.write(',');
                }
                newLine();
                write(items.get(i));
            }
            depth--;
            if (!items.isEmpty()) {
                newLine();
            }
            out.write(']');
        } else {
            writeString(value.toString());
        }
        return this;
    }

    /**
     * Ends the document: the written value is complete once this returns.
     */
    public final void finish() throws IOException {
        if (depth != 0) {
            throw new IllegalStateException("Unclosed JSON value");
        }
    }

    private void newLine() throws IOException {
        if (indent) {
            out.write('\n');
            for (int i = 0; i < depth; i++) {
                out.write("  ");
            }
        }
    }

    private void writeString(String text) throws IOException {
        out.write('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c == '\n') {
                out.write("\\n");
            } else if (c == '\r') {
                out.write("\\r");
            } else if (c == '\t') {
                out.write("\\t");
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029'
                    || (htmlSafe && (c == '<' || c == '>' || c == '&' || c == '=' || c == '\''))) {
                out.write(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }
}
