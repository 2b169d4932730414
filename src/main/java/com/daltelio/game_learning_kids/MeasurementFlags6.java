/*
 * Defines one boolean ConfigFlag named "measurement.collection.log_event_and_bundle_v2",
 * defaulting to true, under the measurement URI.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public final class MeasurementFlags6 implements MarkerInterfaceTwo {
    public static final ConfigFlag logEventBundleFlag;

    static {
        Uri uri = PhenotypeUris.getMeasurementUri();
        logEventBundleFlag = new UriQuery(uri, false, true).putBoolean("measurement.collection.log_event_and_bundle_v2", true);
    }

}
