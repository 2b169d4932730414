/*
 * Defines one static boolean flag, read through the measurement URI under a
 * synthetic-data-mitigation key, defaulting to false.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public final class SyntheticDataMitigationConfig implements GameEventListener {
    public static final ConfigFlag syntheticDataMitigation;

    static {
        Uri measurementUri = PhenotypeUris.getMeasurementUri();
        syntheticDataMitigation = new UriQuery(measurementUri, false, true).putBoolean("measurement.collection.synthetic_data_mitigation", false);
    }
}
