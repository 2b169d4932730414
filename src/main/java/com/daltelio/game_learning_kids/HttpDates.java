package com.daltelio.game_learning_kids;

import java.io.Closeable;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Shared helpers of the HTTP code: the GMT time zone of HTTP dates, the pattern of a literal IP
 * address, message formatting, quiet closing and assertion errors.
 */
public final class HttpDates {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
    public static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private HttpDates() {
    }

    /**
     * Formats in the US locale, so numbers never pick up the device's digits.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static AssertionError newError(String message, Exception e) {
        AssertionError error = new AssertionError(message);
        try {
            error.initCause(e);
        } catch (IllegalStateException ignored) {
        }
        return error;
    }

    /**
     * Closes closeable, ignoring null and any exception but an unchecked one.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
