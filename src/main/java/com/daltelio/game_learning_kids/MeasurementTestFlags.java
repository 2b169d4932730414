/*
 * Defines five test configuration flags, all created once in the static initializer from a single
 * UriQuery bound to the measurement URI, each with a fixed default.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public final class MeasurementTestFlags implements ListenerMarker {
    public static final ConfigFlag booleanFlag;
    public static final ConfigFlag doubleFlag;
    public static final ConfigFlag intFlag;
    public static final ConfigFlag longFlag;
    public static final ConfigFlag stringFlag;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        UriQuery query = new UriQuery(uri, false, true);
        booleanFlag = query.putBoolean("measurement.test.boolean_flag", false);
        // Unlike the others, this flag is built by calling the ConfigFlag constructor directly
        // with the shared query and a Double default.
        doubleFlag = new ConfigFlag(query, "measurement.test.double_flag", Double.valueOf(-3.0d), 2);
        // The int flag is registered through putLong, so its default of -2 is stored as a long.
        intFlag = query.putLong("measurement.test.int_flag", -2L);
        longFlag = query.putLong("measurement.test.long_flag", -1L);
        stringFlag = query.putString("measurement.test.string_flag", "---");
    }
}
