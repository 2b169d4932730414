/*
 * Defines a single boolean configuration flag, true by default, created once when the class loads,
 * under the measurement settings URI.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public final class MeasurementFlags implements MeasurementFlagsApi {
    public static final ConfigFlag dynamicFilterFlag;

    static {
        Uri measurementUri = PhenotypeUris.getMeasurementUri();
        dynamicFilterFlag = new UriQuery(measurementUri, true, true).putBoolean("measurement.audience.dynamic_filters.oob_fix", true);
    }
}
