/*
 * Wraps a Java string as a script value. invoke dispatches on the method name and evaluates
 * arguments through the ScriptContext, while the conversions give the script its rules for truth
 * and numbers. Missing arguments take fixed fallbacks, a missing search text becomes the text
 * undefined, and NaN numbers become 0.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Script string. Its properties are its character indices, and it answers the common string
 * methods; any other method name throws.
 */
public final class StringValue implements ScriptValue {
    public final String value;

    public StringValue(String value) {
        // Null becomes the empty string, so no method here needs a null check.
        this.value = value == null ? "" : value;
    }

    private String argString(ScriptContext context, ArrayList<ScriptValue> arguments, int index, String fallback) {
        if (arguments.size() <= index) {
            return fallback;
        }
        return context.evaluate(arguments.get(index)).getStringValue();
    }

    private double argNumber(ScriptContext context, ArrayList<ScriptValue> arguments, int index, double fallback) {
        if (arguments.size() <= index) {
            return fallback;
        }
        double number = context.evaluate(arguments.get(index)).toNumber().doubleValue();
        // NaN counts as 0, so charAt with an argument that is no number reads the first character.
        return Double.isNaN(number) ? 0.0d : number;
    }

    /** A negative position counts from the end; the result lies within the string. */
    private int clampFromEnd(double position) {
        int length = this.value.length();
        // Worked example for length 5: -2 gives 3, -10 gives 0, 7 gives 5, and 2.7 truncates to 2.
        int index = (int) (position < 0 ? Math.max(length + position, 0.0d) : Math.min(position, length));
        return index;
    }

    @Override
    public final ScriptValue invoke(String method, ScriptContext context, ArrayList<ScriptValue> arguments) {
        String s = this.value;
        switch (method) {
            case "toString":
                return this;
            case "charAt": {
                int index = (int) argNumber(context, arguments, 0, 0.0d);
                // An index outside the string gives the empty string rather than throwing.
                return (index < 0 || index >= s.length()) ? ScriptValue.emptyString : new StringValue(String.valueOf(s.charAt(index)));
            }
            case "concat": {
                StringBuilder sb = new StringBuilder(s);
                for (int i = 0; i < arguments.size(); i++) {
                    sb.append(context.evaluate(arguments.get(i)).getStringValue());
                }
                return new StringValue(sb.toString());
            }
            case "hasOwnProperty": {
                String name = argString(context, arguments, 0, "undefined");
                try {
                    // Only a name that parses as an int is a property: on ab, 1 is true while 2
                    // and length are false.
                    int index = Integer.parseInt(name);
                    return (index >= 0 && index < s.length()) ? ScriptValue.trueValue : ScriptValue.falseValue;
                } catch (NumberFormatException e) {
                    return ScriptValue.falseValue;
                }
            }
            case "indexOf":
                // Java's indexOf treats a negative start as 0 and a start past the end as a miss,
                // giving -1.
                return new NumberValue(Double.valueOf(s.indexOf(argString(context, arguments, 0, "undefined"), (int) argNumber(context, arguments, 1, 0.0d))));
            case "lastIndexOf":
                return new NumberValue(Double.valueOf(s.lastIndexOf(argString(context, arguments, 0, "undefined"), (int) argNumber(context, arguments, 1, s.length()))));
            case "slice": {
                int from = clampFromEnd(argNumber(context, arguments, 0, 0.0d));
                // Worked example on hello: slice(-3) gives from 2 and to 5, so llo; reversed
                // bounds give the empty string.
                int to = clampFromEnd(argNumber(context, arguments, 1, s.length()));
                return new StringValue(from < to ? s.substring(from, to) : "");
            }
            case "substring": {
                int from = (int) Math.min(Math.max(argNumber(context, arguments, 0, 0.0d), 0.0d), s.length());
                int to = (int) Math.min(Math.max(argNumber(context, arguments, 1, s.length()), 0.0d), s.length());
                // Bounds are clamped to the string and then ordered, so substring(4, 1) on hello
                // gives ell.
                return new StringValue(s.substring(Math.min(from, to), Math.max(from, to)));
            }
            case "split": {
                ScriptArray parts = new ScriptArray();
                if (arguments.isEmpty()) {
                    // Without a separator, the array holds the string itself as its one element.
                    parts.setElement(0, this);
                    return parts;
                }
                String separator = argString(context, arguments, 0, "");
                if (separator.isEmpty()) {
                    for (int i = 0; i < s.length(); i++) {
                        parts.setElement(i, new StringValue(String.valueOf(s.charAt(i))));
                    }
                    return parts;
                }
                int start = 0;
                int found;
                // Each match closes a piece, and the rest after the last match is always added, so
                // a,b, splits into a, b and an empty string.
                while ((found = s.indexOf(separator, start)) >= 0) {
                    parts.setElement(parts.length(), new StringValue(s.substring(start, found)));
                    start = found + separator.length();
                }
                parts.setElement(parts.length(), new StringValue(s.substring(start)));
                return parts;
            }
            case "toLowerCase":
            case "toLocaleLowerCase":
                // The Java forms without arguments use the default locale, for the locale and
                // plain names alike.
                return new StringValue(s.toLowerCase());
            case "toUpperCase":
            case "toLocaleUpperCase":
                return new StringValue(s.toUpperCase());
            case "trim":
                return new StringValue(s.trim());
            default:
                throw new IllegalArgumentException(String.format("%s is not a String function", method));
        }
    }

    @Override
    public final String getStringValue() {
        return this.value;
    }

    /** Yields the character indices as strings. */
    @Override
    public final Iterator propertyIterator() {
        return new Iterator() {
            public int next;

            @Override
            public boolean hasNext() {
                return this.next < StringValue.this.value.length();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Indices come out as strings, 0 then 1 and so on up to length minus one.
                return new StringValue(String.valueOf(this.next++));
            }
        };
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.valueOf(!this.value.isEmpty());
    }

    /** An empty or blank string is 0; text that is no number is NaN. */
    @Override
    public final Double toNumber() {
        String trimmed = this.value.trim();
        if (trimmed.isEmpty()) {
            return Double.valueOf(0.0d);
        }
        try {
            // Java's Double.valueOf also takes forms such as 1e3, Infinity or a trailing d, which
            // parse to numbers here.
            return Double.valueOf(trimmed);
        } catch (NumberFormatException e) {
            return Double.valueOf(Double.NaN);
        }
    }

    @Override
    public final ScriptValue unwrap() {
        // Returns a new wrapper around the same text, equal to this one by equals.
        return new StringValue(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash both rest on the text alone.
        return other == this || (other instanceof StringValue && this.value.equals(((StringValue) other).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // The text is wrapped in double quotes, with inner quotes left as they are.
        return "\"" + this.value + "\"";
    }
}
