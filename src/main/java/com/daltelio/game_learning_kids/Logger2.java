package com.daltelio.game_learning_kids;

import android.util.Log;

import java.util.Locale;

/**
 * Merged class; the constructor picks the role:
 * <ul>
 * <li>(String tag): the Play-core logger of the update and review clients. Messages are
 * String.format patterns, logged under "PlayCore" with the tag in front; log is info level,
 * debug and logDebug debug level, logError error level.</li>
 * <li>(int): the parameters of a billing call: the purchase token of an acknowledgement (token),
 * the product type of a purchases query (skuType).</li>
 * </ul>
 */
public class Logger2 {
    public final String tag;
    public String token;
    public String skuType;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public Logger2(int kind) {
        this.tag = null;
    }

    public final void log(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(format, args));
        }
    }

    public final void debug(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", format(format, args));
        }
    }

    public final void logDebug(String format, Object... args) {
        debug(format, args);
    }

    public final void logError(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", format(format, args));
        }
    }

    public final String format(String format, Object[] args) {
        String message = args != null && args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + message;
    }
}
