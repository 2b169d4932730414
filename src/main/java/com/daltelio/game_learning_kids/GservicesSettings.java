/*
 * Static state for reading settings from the gservices content provider: its content URI, patterns
 * that turn text into booleans, one cache per value type, and an override map guarded by an owner
 * token. putOverride writes into the override map only when the caller passes the exact object
 * stored as registeredOwner.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public abstract class GservicesSettings {
    public static final Uri GSERVICES_CONTENT_URI = Uri.parse(
            "content://com.google.android.gsf.gservices");

    static {
        Uri.parse("content://com.google.android.gsf.gservices/prefix");
    }

    /**
     * Both patterns must match the whole string, ignoring case, so "Yes" and "T" match
     * TRUE_PATTERN but "yes " with a trailing space matches neither.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile(
            "^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile(
            "^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final HashMap stringCache = new HashMap();
    public static final HashMap longCache = new HashMap();
    public static final HashMap intCache = new HashMap();
    public static final HashMap booleanCache = new HashMap();
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static Object registeredOwner = null;
    public static HashMap overrideValues = null;

    /**
     * Locks on the class object so the owner check and the put happen as one step. The owner is
     * compared by identity, not equals, and the put needs overrideValues to have been set.
     */
    public static void putOverride(Object dummy, String name, String value) {
        synchronized (GservicesSettings.class) {
            if (registeredOwner == dummy) {
                overrideValues.put(name, value);
            }
        }
    }
}
