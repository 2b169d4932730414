package com.daltelio.game_learning_kids;

import android.net.Uri;

/**
 * Holder of the timestamp flags of the audience filters.
 */
public final class FlagValuesImpl implements FlagValues {
    public static final ConfigFlag FLAG;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        FLAG = new UriQuery(uri, false, true).putBoolean("measurement.audience.deduplicate_timestamps", false);
    }
}
