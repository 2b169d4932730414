/*
 * Gives each thread its own value, chosen by kind: a zero Long, a StringBuilder primed with a
 * prefix, or a strict GMT HTTP-date formatter.
 */
package com.daltelio.game_learning_kids;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PerThreadValue extends ThreadLocal<Object> {
    public final int kind;

    public PerThreadValue(final int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return Long.valueOf(0L);

            case 1:
                return new StringBuilder("Picasso-");

            default:
                // Any kind other than 0 or 1 lands here; SimpleDateFormat is not thread-safe, so
                // each thread gets its own, and non-lenient parsing rejects malformed dates.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(HttpDates.GMT);
                return simpleDateFormat;
        }
    }
}
