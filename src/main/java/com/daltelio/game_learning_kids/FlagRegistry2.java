/*
 * Builds each measurement setting as a ConfigKey from its name, default value and optional
 * supplier, and appends it to one synchronized list while the static fields initialize top to
 * bottom. Every list field is that same list object, so reading any of them loads the class and
 * with it every key. The list's order is the order the keys are declared.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every measurement setting, registered in {@link #flags} as it is built. The readers name that
 * one list in several ways; reading any of them loads the registry.
 */
public final class FlagRegistry2 {
    /**
     * The list must be declared above the register calls: static fields initialize in source
     * order, so a key above it would call register while flags is still null and fail.
     */
    public static final List flags = Collections.synchronizedList(new ArrayList());
    public static final List FLAGS = flags;
    public static final List flagList = flags;
    public static final List allFlags = flags;
    /**
     * These are aliases of one list, not copies; a key registered through any path shows up under
     * every name.
     */
    public static final List flagNames = flags;
    public static final List registry = flags;
    public static final List registeredFlags = flags;
    public static final List ENABLE_PIP_DRAG_THROTTLE = flags;

    public static final ConfigKey uploadDelayFlag = register("measurement.upload.minimum_delay", 500L, null);
    public static final ConfigKey uploadIntervalFlag = register("measurement.upload.interval", 3600000L, null);
    /**
     * The name gives milliseconds, so 1800000 is 30 minutes.
     */
    public static final ConfigKey sessionTimeoutKey = register("measurement.session_timeout_millis", 1800000L, null);
    public static final ConfigKey fallbackKey = register("measurement.client.dispatch_fallback", Boolean.FALSE, BooleanFlagSupplier4.INSTANCE);
    public static final ConfigKey DEDUPLICATE_TIMESTAMPS = register("measurement.audience.deduplicate_timestamps", Boolean.FALSE, DefaultFlagsSupplier.INSTANCE);
    public static final ConfigKey BOOLEAN_KEY = register("measurement.test.boolean_flag", Boolean.FALSE, null);
    public static final ConfigKey DOUBLE_KEY = register("measurement.test.double_flag", Double.valueOf(-3.0d), FlagDoubleSupplier.instance);
    public static final ConfigKey INT_KEY = register("measurement.test.int_flag", Integer.valueOf(-2), null);
    public static final ConfigKey OBJECT_KEY = register("measurement.test.long_flag", Long.valueOf(-1L), null);
    public static final ConfigKey STRING_KEY = register("measurement.test.string_flag", "---", ConfigStringSupplier.INSTANCE);

    /**
     * Nothing checks for duplicate names; registering the same name twice leaves two entries in
     * the list. The synchronized list keeps concurrent adds from losing entries.
     */
    public static ConfigKey register(String name, Object defaultValue, Supplier source) {
        ConfigKey key = new ConfigKey(name, defaultValue, source);
        flags.add(key);
        return key;
    }
}
